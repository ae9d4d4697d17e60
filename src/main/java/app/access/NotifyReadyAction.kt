/*
 * Wraps the service's eventManager.notifyReady call as an invokable action.
 */
package app.access

internal class NotifyReadyAction(
    private val service: AccessServiceImpl,
) {
    fun invoke() {
        service.eventManager.notifyReady()
    }
}
