/*
 * Wraps the service's eventManager.notifyReady call as an invokable action.
 */
package app.access

internal class NotifyReadyAction2(
    private val service: AccessServiceImpl,
) {
    fun invoke() {
        service.eventManager.notifyReady()
    }
}
