package app.notification

import app.access.AccessResultHolder
import app.client.logMessage
import app.messaging.RegisterServerError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.ResultHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Turns ResultHandler outcomes into a coroutine result: both paths resume normally, never with an
 * exception. A failure Status is carried in RegisterServerError.
 */
class RegisterPushTokenCallback constructor(
    private val service: NotificationsServiceImpl,
    private val continuation: Continuation<AccessResultHolder>,
) : ResultHandler {
    override fun onRegisterPushDeviceTokenSuccessful() {
        service.logMessage("onRegisterPushDeviceTokenSuccessful")
        continuation.resume(AccessResultHolder.Success(Unit))
    }

    override fun onRegisterPushDeviceTokenFailure(res: Status) {
        service.logMessage("onRegisterPushDeviceTokenFailure $res")
        continuation.resume(
            AccessResultHolder.Error(RegisterServerError(res.statusCode.value, (res as? status.ErrorInfo)?.message)),
        )
    }
}
