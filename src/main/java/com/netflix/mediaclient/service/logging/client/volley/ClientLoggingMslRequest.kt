/*
 * Builds client-logging requests on top of the MSL Volley request and turns their responses into
 * Volley results. Subclasses supply the body, the MSL request builder, a preparation hook and the
 * response handler. onRequestReady runs prepareRequest and then sets the URL from the store's
 * endpoint resolver. createMslRequest gathers the headers and the registry's user handle and
 * credential, then passes the UTF-8 body to buildMslRequest. parseNetworkResponse checks the
 * status, content-length and request-id headers before handing the body to parseBody, and every
 * instance shares the companion's log texts and header keys.
 */
package com.netflix.mediaclient.service.logging.client.volley

import app.volley.VolleyAgent
import android.os.SystemClock
import org.json.JSONException
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import app.msl.credentials.UserCredential
import defaults.RequestDefaults
import app.deviceid3.EndpointResolver
import app.deviceid2.ResponseResult
import java.io.IOException
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets

/**
 * T is the type delivered in a successful Response, and parseNetworkResponse casts the parsed
 * object to it without a check.
 */
abstract class ClientLoggingMslRequest<T> : MSLVolleyRequest<T>() {

    /**
     * The init block runs initEncodedStrings once when the companion loads, so each lateinit field
     * below is assigned before any instance method reads it.
     */
    companion object {
        lateinit var mapValueSeparator: String

        lateinit var parsedResult: String

        lateinit var contentLengthHeader: String

        lateinit var requestUrlPrefix: String

        lateinit var nullParamMessage: String

        lateinit var requestIdHeader: String

        lateinit var errorMessagePrefix: String

        lateinit var exceptionTag: String

        lateinit var headerSeparator: String

        lateinit var classNamePrefix: String

        lateinit var credentialPrefix: String

        lateinit var emptyMapMessage: String

        lateinit var bodyPrefix: String

        lateinit var statusHeader: String

        lateinit var missingBodyMessage: String

        lateinit var timeoutPrefix: String

        lateinit var contentLengthErrorMessage: String

        lateinit var requestPathKey: String

        lateinit var sessionPrefix: String

        lateinit var mapEntryPrefix: String

        lateinit var emptyHeadersMessage: String

        lateinit var loadErrorTag: String

        lateinit var classSeparator: String

        lateinit var responseHeaderPrefix: String

        lateinit var userIdPrefix: String

        lateinit var headerEntryPrefix: String

        lateinit var jsonExceptionMessage: String

        lateinit var mslErrorMessage2: String

        lateinit var bodyLogPrefix: String

        lateinit var requestSentMessage: String

        lateinit var elapsedLogPrefix: String

        lateinit var requestIdSeparator: String

        lateinit var logTag2: String

        lateinit var noResponseMessage: String

        lateinit var mslExceptionMessage: String

        lateinit var timeoutErrorMessage: String

        init {
            initEncodedStrings(false)
        }

        // Fills the log texts and header keys from their encoded form.
        @JvmStatic
        fun initEncodedStrings(reload: Boolean) {
            // With reload true, the method recurses once with false, which assigns every field,
            // and then assigns them all again below; with false it assigns each field once, so
            // recursion never goes deeper than one level.
            if (reload) {
                initEncodedStrings(false)
            }
            requestSentMessage = LoggingEventsCLv2HttpsRequest.decode("")
            classNamePrefix = LoggingEventsCLv2HttpsRequest.decode("")
            headerSeparator = LoggingEventsCLv2HttpsRequest.decode("")
            mslErrorMessage2 = LoggingEventsCLv2HttpsRequest.decode("")
            emptyMapMessage = LoggingEventsCLv2HttpsRequest.decode("")
            mslExceptionMessage = LoggingEventsCLv2HttpsRequest.decode("")
            errorMessagePrefix = LoggingEventsCLv2HttpsRequest.decode("")
            exceptionTag = LoggingEventsCLv2HttpsRequest.decode("")
            requestUrlPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            missingBodyMessage = LoggingEventsCLv2HttpsRequest.decode("")
            contentLengthErrorMessage = LoggingEventsCLv2HttpsRequest.decode("")
            logTag2 = LoggingEventsCLv2HttpsRequest.decode("")
            responseHeaderPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            elapsedLogPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            sessionPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            userIdPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            timeoutPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            loadErrorTag = LoggingEventsCLv2HttpsRequest.decode("")
            jsonExceptionMessage = LoggingEventsCLv2HttpsRequest.decode("")
            parsedResult = LoggingEventsCLv2HttpsRequest.decode("")
            mapEntryPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            bodyPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            contentLengthHeader = LoggingEventsCLv2HttpsRequest.decode("")
            noResponseMessage = LoggingEventsCLv2HttpsRequest.decode("")
            requestPathKey = LoggingEventsCLv2HttpsRequest.decode("")
            emptyHeadersMessage = LoggingEventsCLv2HttpsRequest.decode("")
            requestIdSeparator = LoggingEventsCLv2HttpsRequest.decode("")
            nullParamMessage = LoggingEventsCLv2HttpsRequest.decode("")
            statusHeader = LoggingEventsCLv2HttpsRequest.decode("")
            bodyLogPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            credentialPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            requestIdHeader = LoggingEventsCLv2HttpsRequest.decode("")
            mapValueSeparator = LoggingEventsCLv2HttpsRequest.decode("")
            headerEntryPrefix = LoggingEventsCLv2HttpsRequest.decode("")
            timeoutErrorMessage = LoggingEventsCLv2HttpsRequest.decode("")
            classSeparator = LoggingEventsCLv2HttpsRequest.decode("")
        }

    }

    /**
     * Hook run by onRequestReady just before setUrlAndHash is called.
     */
    abstract fun prepareRequest()

    /**
     * Receives the UTF-8 bytes of getRequestBody, the request headers, and the registry's handle
     * and credential, each of which is null when no registry is present.
     */
    @Throws(MalformedURLException::class)
    abstract fun buildMslRequest(
        payload: ByteArray,
        headers: Map<String, String>?,
        userId: String?,
        userCredential: UserCredential?
    ): ResponseResult

    /**
     * Gets the raw response bytes from parseBody; parseBody passes StatusCodeError and
     * ParsingException on unchanged and wraps any other exception in a new VolleyError.
     */
    abstract fun handleResponseData(data: ByteArray)

    /**
     * The returned string is sent as UTF-8 bytes and is also echoed to the debug log.
     */
    abstract fun getRequestBody(): String

    final override fun createMslRequest(variables: HashMap<String?, String?>?): ResponseResult {
        val body = bodyPrefix
        val urlPathPrefix = requestUrlPrefix
        val className = classNamePrefix

        // A throw while reading headers is logged and treated as no headers for the debug dump;
        // buildMslRequest below reads this.headers again outside this guard.
        val headers: Map<String, String>? = try {
            this.headers
        } catch (e: Throwable) {
            Log.error(loadErrorTag, exceptionTag, e)
            null
        }
        try {
            val requestBody = getRequestBody()
            // The encoded payload is used only by the debug line that follows.
            val encodedPayload: String? = if (c != 0) null else MSLVolleyRequest.getEncodedPayload()
            if (Log.isDebugEnabled) {
                Log.debug(logTag2, StringBuilder().append(className).append(javaClass.simpleName).toString())
                Log.debug(logTag2, StringBuilder().append(urlPathPrefix).append(path).toString())
                Log.debug(logTag2, StringBuilder().append(body).append(requestBody).toString())
                Log.debug(logTag2, StringBuilder().append(sessionPrefix).append(encodedPayload).toString())
                Log.debug(logTag2, StringBuilder().append(timeoutPrefix).append(url).toString())
                // A null header map and an empty one both log the same empty-map text.
                if (headers == null || headers.size < 1) {
                    Log.debug(logTag2, emptyMapMessage)
                } else {
                    for (key in headers.keys) {
                        Log.debug(logTag2, StringBuilder().append(mapEntryPrefix).append(key).append(mapValueSeparator).append(headers[key]).toString())
                    }
                }
                // variables is dereferenced with !! only when debug logging is on, so a null map
                // throws NullPointerException in that case alone.
                if (variables!!.size < 1) {
                    Log.debug(logTag2, emptyHeadersMessage)
                } else {
                    for (key in variables.keys) {

                        Log.debug(logTag2, StringBuilder().append(headerEntryPrefix).append(key).append(mapValueSeparator).append(variables[key]).toString())
                    }
                }
            }
            // Handle and credential stay null when no registry is set; the debug line logs only
            // whether a credential exists, not its content.
            var userIdLocal: String? = null
            var userCredentialLocal: UserCredential? = null
            val credentialRegistryLocal: MSLUserCredentialRegistry? = credentialRegistry
            if (credentialRegistryLocal != null) {
                userIdLocal = credentialRegistryLocal.handle
                userCredentialLocal = credentialRegistryLocal.credential
                if (Log.isDebugEnabled) {
                    Log.debug(logTag2, StringBuilder().append(userIdPrefix).append(userIdLocal).toString())
                    Log.debug(logTag2, StringBuilder().append(credentialPrefix).append(userCredentialLocal != null).toString())
                }
            }
            Log.debug(logTag2, requestSentMessage)
            // Exceptions not caught below, such as MalformedURLException from buildMslRequest,
            // propagate unchanged.
            val mslRequest: ResponseResult = buildMslRequest(requestBody.toByteArray(StandardCharsets.UTF_8), this.headers, userIdLocal, userCredentialLocal)
            return mslRequest
        } catch (e: JSONException) {
            Log.error(logTag2, jsonExceptionMessage, e)
            throw IOException(e)
        } catch (e2: MslErrorException) {
            Log.error(logTag2, mslErrorMessage2, e2)
            handleMslError(e2)
            throw IOException(e2)
        } catch (e3: MslException) {
            Log.error(logTag2, mslExceptionMessage, e3)
            throw IOException(e3)
        }
    }

    @Throws(VolleyError::class)
    fun parseBody(data: ByteArray): Any {
        bytesField = SystemClock.elapsedRealtime()
        try {
            handleResponseData(data)
        } catch (exception: Exception) {
            // StatusCodeError is not logged here, while every other exception is logged with its
            // message.
            val isStatusError = exception is StatusCodeError
            if (!isStatusError) {
                Log.exception(logTag2, exception, StringBuilder().append(errorMessagePrefix).append(exception.message).toString())
            }
            if (exception !is ParsingException && !isStatusError) {
                throw VolleyError(exception)
            }
            throw exception as VolleyError
        }
        val parsedResult = ClientLoggingMslRequest.parsedResult
        bytesField = SystemClock.elapsedRealtime() - bytesField
        if (Log.isDebugEnabled) {
            Log.info(logTag2, StringBuilder().append(elapsedLogPrefix).append(bytesField).append(classSeparator).append(this.javaClass).toString())
        }
        return parsedResult
    }

    /**
     * Volley dispatches lower-priority requests after higher ones waiting in its queue, so these
     * requests yield to other traffic.
     */
    override fun getPriority(): com.android.volley.Request.Priority {
        return com.android.volley.Request.Priority.LOW
    }

    open fun getDefaultBody(): Any {
        return RequestDefaults.defaultBody
    }

    /**
     * mslStore is cast to VolleyAgent, so a store of any other type throws ClassCastException.
     * prepareRequest runs before the URL is built from requestPathKey by the endpoint resolver.
     */
    final override fun onRequestReady() {

        val mslStoreLocal = mslStore
        val endpointStorage: EndpointResolver = (mslStoreLocal as VolleyAgent).storage
        prepareRequest()
        setUrlAndHash(endpointStorage.buildUrlString(requestPathKey))
    }

    @Suppress("UNCHECKED_CAST")
    public final override fun parseNetworkResponse(response: NetworkResponse): Response<T>? {
        val bodyLog = bodyLogPrefix
        // Header reads happen only when a header map is present; otherwise only a warning is
        // logged.
        val responseHeader = response?.headers

        if (responseHeader != null) {
            val status: String? = responseHeader[statusHeader]
            val contentLength: String? = responseHeader[contentLengthHeader]
            // bodyField is set to the request-id header value, or to null when that header is
            // absent.
            bodyField = responseHeader[requestIdHeader]
            if (Log.isDebugEnabled) {
                Log.debug(logTag2, StringBuilder().append(responseHeaderPrefix).append(status).append(headerSeparator).append(contentLength).append(requestIdSeparator).append(bodyField).toString())
            }
            // Content length and status are parsed only to detect values that are not numbers; a
            // failure is logged and otherwise ignored, and the parsed numbers are not stored.
            if (!StringUtils.isEmpty(contentLength)) {
                try {
                    java.lang.Long.parseLong(contentLength)
                } catch (e: Throwable) {
                    Log.error(logTag2, contentLengthErrorMessage, e)
                }

            }
            if (!StringUtils.isEmpty(status)) {
                try {
                    java.lang.Long.parseLong(status)
                } catch (e2: Throwable) {
                    Log.error(logTag2, timeoutErrorMessage, e2)
                }

            }
        } else {
            Log.warn(logTag2, noResponseMessage)
        }
        val parsedData = try {
            // response is dereferenced with !! even when headers were null, so a null response
            // throws NullPointerException, which the catch below wraps in a VolleyError.
            val parsed = parseBody(response!!.data)
            if (Log.isDebugEnabled) {
                Log.debug(logTag2, StringBuilder().append(bodyLog).append(String(response.data)).toString())
            }
            parsed
        } catch (e3: Exception) {
            // A VolleyError goes into the Response as it is; any other exception is wrapped first.
            return if (e3 is VolleyError) {
                Response<T>(e3)
            } else {
                Response<T>(VolleyError(e3))
            }
        }
        // A non-null parse result is delivered as T; a null one becomes a ParseException carrying
        // missingBodyMessage.
        if (parsedData != null) {
            return Response(parsedData as T, null)
        }
        return Response<T>(ParseException(missingBodyMessage))
    }

}
