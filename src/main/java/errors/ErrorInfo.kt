package errors

import com.netflix.mediaclient.StatusCode

/** A failed request's status and the error behind it. */
class ErrorInfo(val status: StatusCode) {
    var cause: Throwable? = null
}
