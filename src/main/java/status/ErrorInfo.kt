package status

import com.netflix.mediaclient.StatusCode

/** A status made of one status code. */
open class ErrorInfo(private val code: StatusCode) : ErrorNotice {
    /** The server's text for the error, when it gave one. */
    @JvmField var message: String? = null
    @JvmField var hasMessage = false

    override fun getStatusCode(): StatusCode = code

    override fun getMessage(): String? = message

    override fun shouldShowMessage(): Boolean = hasMessage

    override fun toString(): String = code.name
}
