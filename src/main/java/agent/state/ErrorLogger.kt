package agent.state

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Logger for handling errors of the agent.
 */
class ErrorLogger {
    /**
     * Logs an error with a message and exception.
     * @param message The error message
     * @param exception The exception that caused the error
     */
    fun log(message: String, exception: Exception) {
        Log.error(TAG, message, exception)
        Logger.logEvent(ErrorOccurred(
            null,
            ErrorType.config,
            ErrorDetails(
                message,
                SOURCE,
                false,
                Log.stackTraceOf(exception),
                null
            ),
            NetflixPlatformProvider.gamePlaySessionId
        ))
    }

    companion object {
        private val TAG = UserStatusHandler.decodeString("")
        private val SOURCE = UserStatusHandler.decodeString("")
    }
}
