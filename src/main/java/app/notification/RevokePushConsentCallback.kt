package app.notification

import app.access.AccessResultHolder
import app.client.logMessage
import app.messaging.RevokeServerError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.StatusHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Turns StatusHandler outcomes into a coroutine result: both paths resume normally, never with an
 * exception. A failure Status is carried in RevokeServerError.
 */
class RevokePushConsentCallback(
    private val service: NotificationsServiceImpl,
    private val continuation: Continuation<AccessResultHolder>,
) : StatusHandler {
    override fun onRevokePushConsentSuccessful() {
        service.logMessage("onRevokePushConsentSuccessful")
        continuation.resume(AccessResultHolder.Success(Unit))
    }

    override fun onRevokePushConsentFailure(res: Status) {
        service.logMessage("onRevokePushConsentFailure $res")
        continuation.resume(
            AccessResultHolder.Error(RevokeServerError(res.statusCode.value, (res as? status.ErrorInfo)?.message)),
        )
    }
}
