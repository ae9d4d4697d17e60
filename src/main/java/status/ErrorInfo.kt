package status

import com.netflix.mediaclient.StatusCode

/** A status made of one status code. */
open class ErrorInfo(private val code: StatusCode) : ErrorNotice {
    override fun getStatusCode(): StatusCode = code

    override fun toString(): String = code.name
}
