/*
 * Maps DRM key exceptions to platform status codes and reports DRM errors. reportError sends an
 * ErrorOccurred event to the logger, then writes a local log line, and it also forwards the
 * throwable to the shared error reporter when one is present. The companion holds the window that
 * RetryPolicy2 returns as its retry delay.
 */
package drm.error

import android.content.Context

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException

import app.cl.ClEventLogger

import reporting.ErrorReporterHolder
import reporting.ErrorReporterImpl

import status.PlatformStatus
import status.StatusCodes

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class ErrorReporter(
    private val appContext: Context,
    private val eventLogger: ClEventLogger,
) : ErrorReportingCallbacks {

    companion object {
        @JvmField
        val retryPolicy = RetryPolicy2
        /**
         * Fifteen minutes is 900000 ms; RetryPolicy2.getRetryDelay returns this value.
         */
        @JvmField
        val THROTTLE_MS: Long =
            TimeUnit.MINUTES.toMillis(15)
    }

    fun toErrorCode(error: Throwable): PlatformStatus {
        return when (error) {
            is KeyRequestFailedException ->
                StatusCodes.KEY_REQUEST_FAILED

            is ProvideKeyResponseFailedException ->
                StatusCodes.PROVIDE_KEY_RESPONSE_FAILED

            is RestoreKeyFailedException ->
                StatusCodes.RESTORE_KEY_FAILED

            else ->
                if (error is RuntimeException &&
                    error.cause is UnknownHostException &&
                    !ActivityUtils.isNetworkAvailable(appContext)
                ) {
                    // NO_NETWORK applies only to a RuntimeException whose cause is an
                    // UnknownHostException while no network is available. The same exception with
                    // the network up falls through to GENERIC_FAILURE.
                    StatusCodes.NO_NETWORK
                } else {
                    StatusCodes.GENERIC_FAILURE
                }
        }
    }

    override fun reportError(status: StatusCode, throwable: Throwable?) {
        // The event carries the status name, its numeric value as a string and the throwable's
        // stack trace, tagged with the current game-play session id.
        val event = ErrorOccurred(
            null,
            ErrorType.drm,
            ErrorDetails(
                status.name,
                status.value.toString(),
                false,
                Log.getStackTraceString(throwable),
                null,
            ),
            NetflixPlatformProvider.gamePlaySessionId
        )
        Logger.INSTANCE.logEvent(event)

        val codeStr = status.toString()
        if (throwable != null) {
            // The cast needs the holder's instance to be an ErrorReporterImpl; otherwise a
            // ClassCastException is thrown after the event has already been logged.
            Log.logWithArgs(RetryPolicy2.decodeString(""), codeStr, throwable)
            (ErrorReporterHolder.getInstance() as ErrorReporterImpl)
                .logHandledException(throwable)
        } else {
            Log.logMessage(RetryPolicy2.decodeString(""), codeStr)
        }
    }
}
