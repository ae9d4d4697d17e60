/*
 * Calling run immediately reads retryTask from the owning agent, without waiting first.
 */
package app.drm.cipher

class RunRetryLambda(private val owner: MslLicenseAgent) {

    public suspend fun run() {
        val runnable = owner.retryTask
    }
}
