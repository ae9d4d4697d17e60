package status

import com.netflix.mediaclient.StatusCode

/** The shared status values. */
object StatusCodes {
    @JvmField val OK = ErrorInfo(StatusCode.OK)
    @JvmField val ERROR = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val OFFLINE = ErrorInfo(StatusCode.DISCONNECTED)
    @JvmField val INTERNAL_ERROR = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val GENERIC_FAILURE = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val NO_NETWORK = ErrorInfo(StatusCode.NO_CONNECTIVITY)
    @JvmField val KEY_REQUEST_FAILED = ErrorInfo(StatusCode.KEY_REQUEST_FAILED)
    @JvmField val PROVIDE_KEY_RESPONSE_FAILED = ErrorInfo(StatusCode.PROVIDE_KEY_RESPONSE_FAILED)
    @JvmField val RESTORE_KEY_FAILED = ErrorInfo(StatusCode.RESTORE_KEY_FAILED)
}
