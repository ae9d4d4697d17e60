/*
 * Reads the owner's retryTask as soon as run is called, with no delay.
 */
package app.drm.cipher

class RunJobLambda(private val owner: MslLicenseAgent) {

    public suspend fun run() {
        val runnable = owner.retryTask
    }
}
