/*
 * Suspends for backoffMs through coroutine delay, which returns at once for zero or negative
 * values, then reads retryTask.
 */
package app.drm.cipher

import kotlinx.coroutines.delay

class DelayedRunLongLambda(private val backoffMs: Long, private val owner: MslLicenseAgent) {

    suspend public fun run() {
        delay(backoffMs)
        val runnable = owner.retryTask
    }
}
