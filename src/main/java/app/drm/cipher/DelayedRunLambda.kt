/*
 * Waits backoffMs milliseconds, widened from Int to Long, then reads the owner's retryTask.
 */
package app.drm.cipher

import kotlinx.coroutines.delay

class DelayedRunLambda(private val backoffMs: Int, private val owner: MslLicenseAgent) {

    suspend public fun run() {
        delay(backoffMs.toLong())
        val runnable = owner.retryTask
    }
}
