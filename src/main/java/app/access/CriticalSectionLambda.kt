/*
 * Suspends until checkMutex is free, then runs initPlatform under it, releasing the lock even if
 * it throws.
 */
package app.access

import kotlinx.coroutines.sync.withLock

internal suspend fun AccessServiceImpl.runCriticalSection() {
    checkMutex.withLock {
        initPlatform()
    }
}
