/*
 * Builds an ErrorInfo from one of three kinds of backend failure input: a string code, a cause
 * enum, or a failure-reason string. Each method picks a status by matching its input, with a
 * fallback status for strings that match nothing. Each then copies the backend message onto the
 * result and sets hasMessage in an apply block, only when a message is present, so a null message
 * leaves the ErrorInfo's own defaults untouched.
 */
package app.account

import app.graphql.types.ErrorCause as ErrorType
import com.netflix.mediaclient.StatusCode
import app.graphql.model.LocalizedString2 as LocalizedString
import status.ErrorInfo

/**
 * Translates backend-reported sign-in errors into the platform status codes
 * the rest of the app understands, attaching the backend message if present.
 */
object ErrorStatusMapper {
    /**
     * Compares code against the decoded strings in order, so the first equal branch wins; a code
     * that equals none of them yields StatusCode.H0.
     */
    fun mapErrorCode(code: String, message: String?) = when (code) {
        StringDecoder.decode("") -> ErrorInfo(StatusCode.E0)
        StringDecoder.decode("") -> ErrorInfo(StatusCode.G0)
        StringDecoder.decode("") -> ErrorInfo(StatusCode.K0)
        StringDecoder.decode("") -> ErrorInfo(StatusCode.F0)
        StringDecoder.decode("") -> ErrorInfo(StatusCode.J0)
        else -> ErrorInfo(StatusCode.H0)
    }.apply {
        if (message != null) {
            this.message = message
            hasMessage = true
        }
    }

    // Branches follow the declaration order of [ErrorType].
    fun mapError(data: ErrorType, message: LocalizedString?) = when (data.ordinal) {
        0 -> ErrorInfo(StatusCode.A)
        1 -> ErrorInfo(StatusCode.B)
        2 -> ErrorInfo(StatusCode.C)
        // Three different ordinals share one status, so this mapping is not one-to-one; any
        // ordinal above 15 reaches the else branch and throws instead of returning a status.
        3, 12, 15 -> ErrorInfo(StatusCode.i1)
        4 -> ErrorInfo(StatusCode.D)
        5 -> ErrorInfo(StatusCode.E)
        6 -> ErrorInfo(StatusCode.F)
        7 -> ErrorInfo(StatusCode.G)
        8 -> ErrorInfo(StatusCode.H)
        9 -> ErrorInfo(StatusCode.I)
        10 -> ErrorInfo(StatusCode.M0)
        11 -> ErrorInfo(StatusCode.J)
        13 -> ErrorInfo(StatusCode.k)
        14 -> ErrorInfo(StatusCode.l)
        else -> throw NoWhenBranchMatchedException()
    }.apply {
        // Only a non-null localized value sets the message; a null LocalizedString, or one whose
        // value is null, leaves hasMessage as the ErrorInfo already had it.
        val text = message?.value
        if (text != null) {
            this.message = text
            hasMessage = true
        }
    }

    /**
     * A reason that matches no branch falls through to D0.
     */
    fun mapFailureReason(reason: String?, message: String?) = when (reason) {
        StringDecoder.decode("") -> ErrorInfo(StatusCode.A0)
        StringDecoder.decode("") -> ErrorInfo(StatusCode.B0)
        StringDecoder.decode("") -> ErrorInfo(StatusCode.C0)
        else -> ErrorInfo(StatusCode.D0)
    }.apply {
        if (message != null) {
            this.message = message
            hasMessage = true
        }
    }
}
