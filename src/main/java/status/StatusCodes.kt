package status

import com.netflix.mediaclient.StatusCode

/** The shared status values. */
object StatusCodes {
    @JvmField val OK = ErrorInfo(StatusCode.OK)
    @JvmField val ERROR = ErrorInfo(StatusCode.UNKNOWN)
    @JvmField val OFFLINE = ErrorInfo(StatusCode.DISCONNECTED)
    @JvmField val INVALID_PROFILE = ErrorInfo(StatusCode.INVALID_PROFILE)
}
