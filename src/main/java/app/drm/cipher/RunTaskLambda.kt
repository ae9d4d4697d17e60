/*
 * Run reads the owner's retryTask straight away, skipping any backoff delay.
 */
package app.drm.cipher

class RunTaskLambda(private val owner: MslLicenseAgent) {

    public suspend fun run() {
        val runnable = owner.retryTask
    }
}
