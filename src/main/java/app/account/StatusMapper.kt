/*
 * Turns a GraphQL error cause and optional message into a Status. The cause's position picks a
 * status code from StatusCodes, and the message text is attached to a fresh ErrorInfo. The
 * companion also fills one string field when it is initialized, through the same initStrings
 * pattern used across the package.
 */
package app.account

import app.account.AccountState.Companion.decryptString
import com.netflix.mediaclient.android.app.Status
import queries.ErrorMessage
import app.graphql.types.ErrorCause
import status.ErrorInfo
import status.StatusCodes

class StatusMapper {
    companion object {
        private var nullCheckName = ""

        @Suppress("unused")
        fun initStrings(doReset: Boolean) {
            if (doReset) {
                initStrings(false)
            }
            nullCheckName = "".decryptString()
        }

        init {
            initStrings(false)
        }

        private fun toStatus(reason: ErrorCause, message: ErrorMessage?): Status {
            // Each cause has its own status by position; any later cause falls back to the last one.
            val statusCode = when (reason.ordinal) {
                0 -> StatusCodes.firstCauseStatus
                1 -> StatusCodes.secondCauseStatus
                2 -> StatusCodes.thirdCauseStatus
                3 -> StatusCodes.fourthCauseStatus
                4 -> StatusCodes.fifthCauseStatus
                5 -> StatusCodes.sixthCauseStatus
                6 -> StatusCodes.seventhCauseStatus
                7 -> StatusCodes.eighthCauseStatus
                8 -> StatusCodes.ninthCauseStatus
                else -> StatusCodes.otherCauseStatus
            }.statusCode
            val errorMessageString = when (message) { null -> null else -> message.text }
            val errorInfo = ErrorInfo(statusCode)
            // hasMessage is true only for non-blank text, yet the text is stored as given; for a
            // message of two spaces, hasMessage is false while message holds the two spaces.
            errorInfo.hasMessage = !errorMessageString.isNullOrBlank()
            errorInfo.message = errorMessageString
            return errorInfo
        }
    }
}
