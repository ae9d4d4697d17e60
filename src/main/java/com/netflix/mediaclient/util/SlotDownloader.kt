/*
 * Turns a Volley request failure into an ErrorInfo that carries a StatusCode and the failure's
 * cause. mapError chooses the code by the error's type. A parsing failure is refined by searching
 * its message for known text fragments, a few Volley types map straight to a code, and any other
 * error is classified by a network exception found one or two levels down its cause chain. The
 * fragments and log labels are private lateinit strings that initStrings sets when the companion
 * is first initialised. mapError reads them, so they must be set before it runs.
 */
package com.netflix.mediaclient.util

import com.netflix.android.volley.NoConnectionError
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import errors.ErrorInfo

abstract class SlotDownloader {
    companion object {
        @JvmStatic
        fun mapError(error: VolleyError): ErrorInfo {
            // This default stays when no later branch finds a more specific code, including an
            // error whose causes are none of the three network exceptions.
            var code = StatusCode.NETWORK_ERROR
            if (error is ParsingException) {
                val message = error.message
                val parsingCode = ParsingException.CODE
                // A ParsingException stays PARSE_ERROR unless its message matches a fragment
                // below; a null or empty message skips the search entirely.
                code = StatusCode.PARSE_ERROR
                if (!StringUtils.isEmpty(message)) {
                    if (Log.loggingEnabled) Log.debug(logTag, messageLogPrefix + message)
                    val lowerCase = message!!.lowercase(Locale.US)
                    // The fragments are tested in a fixed order and the first hit wins. For
                    // example, a message containing both the server-error and the access-denied
                    // fragments maps to SERVER_ERROR.
                    code = when {
                        lowerCase.contains(serverErrorPattern.lowercase(Locale.getDefault())) -> StatusCode.SERVER_ERROR
                        lowerCase.contains(serverRejectedPattern.lowercase(Locale.getDefault())) -> StatusCode.SERVER_REJECTED
                        lowerCase.contains(serverUnavailablePattern.lowercase(Locale.getDefault())) -> StatusCode.SERVER_UNAVAILABLE
                        // Any of three fragments gives AUTH_FAILED. authFailedRawPattern and
                        // authFailedOtherPattern are compared as stored, without lowercasing.
                        lowerCase.contains(authFailedPattern.lowercase(Locale.US)) ||
                                lowerCase.contains(authFailedRawPattern) ||
                                lowerCase.contains(authFailedOtherPattern) -> StatusCode.AUTH_FAILED

                        lowerCase.contains(requestInvalidPattern.lowercase(Locale.getDefault())) -> StatusCode.REQUEST_INVALID
                        lowerCase.contains(dataMissingPattern.lowercase(Locale.getDefault())) -> StatusCode.DATA_MISSING
                        // Any of three account fragments gives ACCOUNT_PROBLEM.
                        lowerCase.contains(accountProblemPattern.lowercase(Locale.getDefault())) ||
                                lowerCase.contains(accountProblemAltPattern.lowercase(Locale.getDefault())) ||
                                lowerCase.contains(
                                    accountProblemExtraPattern.lowercase(Locale.getDefault())
                                ) -> StatusCode.ACCOUNT_PROBLEM

                        lowerCase.contains(accessDeniedPattern.lowercase(Locale.getDefault())) -> StatusCode.ACCESS_DENIED
                        else -> code
                    }
                    // Runs only when the message was non-empty and records the refined code.
                    Log.debug(logTag, statusLogPrefix + code)
                }
            } else if (error is ParseException) {
                code = StatusCode.PARSE_ERROR
            } else if (error is ServerError) {
                code = StatusCode.SERVER_ERROR
            } else if (error is NoConnectionError) {
                code = StatusCode.NO_CONNECTIVITY
            } else if (error is StatusCodeError) {
                // A StatusCodeError already carries its own code, which is passed through
                // unchanged.
                code = error.statusCode
            } else {
                // Looks at the cause first, then at the cause's cause
                var networkCode: StatusCode? = null
                val cause = error.cause
                if (cause is UnknownHostException) networkCode = StatusCode.UNKNOWN_HOST
                else if (cause is ConnectException) networkCode = StatusCode.CONNECT_FAILED
                else if (cause is SocketTimeoutException) networkCode = StatusCode.SOCKET_TIMEOUT

                // The cause's cause is checked only when the direct cause matched none of the
                // three types. For example, a VolleyError wrapping an IOException that wraps a
                // SocketTimeoutException gives SOCKET_TIMEOUT.
                if (networkCode == null) {
                    val causeCause = error.cause?.cause
                    when (causeCause) {
                        is UnknownHostException -> networkCode = StatusCode.UNKNOWN_HOST
                        is ConnectException -> networkCode = StatusCode.CONNECT_FAILED
                        is SocketTimeoutException -> networkCode = StatusCode.SOCKET_TIMEOUT
                    }
                }

                // With no match at either level, code keeps its NETWORK_ERROR default.
                if (networkCode != null) code = networkCode
            }

            Log.debug(resultLogTag, errorLogPrefix + code)
            val errorInfo: ErrorInfo = ErrorInfo(code)
            // The stored cause is the VolleyError's cause, not the VolleyError itself, so it is
            // null when the error has no cause.
            errorInfo.cause = error.cause
            return errorInfo
        }

        private lateinit var authFailedRawPattern: String
        private lateinit var accountProblemPattern: String
        private lateinit var serverUnavailablePattern: String
        private lateinit var logTag: String
        private lateinit var serverErrorPattern: String
        private lateinit var serverRejectedPattern: String
        private lateinit var statusLogPrefix: String
        private lateinit var requestInvalidPattern: String
        private lateinit var dataMissingPattern: String
        private lateinit var errorLogPrefix: String
        private lateinit var authFailedPattern: String
        private lateinit var messageLogPrefix: String
        private lateinit var accountProblemExtraPattern: String
        private lateinit var accountProblemAltPattern: String
        private lateinit var resultLogTag: String
        private lateinit var errorParamName: String
        private lateinit var authFailedOtherPattern: String
        private lateinit var accessDeniedPattern: String

        /**
         * Runs once when the companion is initialised, so the lateinit fields are set before
         * mapError reads them; reading one unset would throw UninitializedPropertyAccessException.
         */
        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(initiated: Boolean = false) {
            if (initiated) {
                initStrings()
            }
            authFailedRawPattern = StringDecoder.decode("")
            accountProblemPattern = StringDecoder.decode("")
            serverUnavailablePattern = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            serverErrorPattern = StringDecoder.decode("")
            serverRejectedPattern = StringDecoder.decode("")
            statusLogPrefix = StringDecoder.decode("")
            requestInvalidPattern = StringDecoder.decode("")
            dataMissingPattern = StringDecoder.decode("")
            errorLogPrefix = StringDecoder.decode("")
            authFailedPattern = StringDecoder.decode("")
            messageLogPrefix = StringDecoder.decode("")
            accountProblemExtraPattern = StringDecoder.decode("")
            accountProblemAltPattern = StringDecoder.decode("")
            resultLogTag = StringDecoder.decode("")
            errorParamName = StringDecoder.decode("")
            authFailedOtherPattern = StringDecoder.decode("")
            accessDeniedPattern = StringDecoder.decode("")
        }
    }

}
