package app.cl

import app.errors.ErrorInfo
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType

/** Logs an error as a CL ErrorOccurred event: its message, its status as the code, and whether the user saw it. */
class ErrorLogger(private val clLogger: ClEventLogger) {
    fun logError(type: ErrorType, message: String?, info: ErrorInfo, userVisible: Boolean) {
        clLogger.logEvent(ErrorOccurred(null, type, ErrorDetails(message, info.status.name, userVisible, null, null), null))
    }

    /** The same for a status of the shared status values (status.StatusCodes). */
    fun logError(type: ErrorType, message: String?, info: status.ErrorInfo, userVisible: Boolean) =
        logError(type, message, ErrorInfo(info.statusCode), userVisible)
}
