/*
 * Sends a GraphQL request through an MSL client and turns the reply into a Volley response.
 * Subclasses provide the operation parameter, extra headers and response parsing. Outgoing, the
 * request merges its own headers into the endpoint auth headers, wraps the operation parameter in
 * a JSON body, attaches the user token and credential when a registry exists, and submits through
 * MslRequestSender. Incoming, parseNetworkResponse logs selected headers and wraps the reply in an
 * MslCacheEntry. deliverResponseBody then checks the status, times the subclass parser and returns
 * its result. Each failure becomes an IOException on the send side or a VolleyError response on
 * the receive side.
 */
package com.netflix.mediaclient.service.msl.volley

import android.os.SystemClock
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import app.drm.crypto.ParameterRecord
import app.msl.client.MslCacheEntry
import app.msl.client.MslClientBase
import app.deviceid2.MslRequestSender
import app.msl.client.PendingRequest
import app.deviceid2.BaseRequestHandler
import app.deviceid2.ResponseResult
import app.deviceid2.NetworkRequest2
import app.volley.NetworkAgent
import app.drm.codec.MslUtils
import org.json.JSONException
import org.json.JSONObject
import app.msl.credentials.UserCredential
import u2.MessageHeaderType
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap

/**
 * The subclass contract is operationParam, addHeaderExtras and parseResponse; isBodyOptional and
 * messageHeaderTypes may also be overridden.
 */
abstract class GraphQLMSLVolleyRequest<T> : MSLVolleyRequest<T>() {
    /**
     * Passed to MslRequestSender.submit as its bodyOptional flag; defaults to false unless a
     * subclass overrides it.
     */
    open val isBodyOptional: Boolean
        get() = false

    /**
     * MslErrorException goes to handleMslError and is then rethrown wrapped in an IOException. Any
     * other MslException is logged, and its root cause is rethrown directly when that cause is
     * already an IOException; otherwise the exception is wrapped. Callers therefore only ever see
     * IOException here.
     */
    final override fun createMslRequest(
        endPointAuthHeaders: HashMap<String?, String?>?
    ): ResponseResult? {
        try {
            // The !! makes a null header map fail with a NullPointerException before any MSL work
            // starts.
            return buildMslRequest(endPointAuthHeaders!!)
        } catch (e: MslErrorException) {
            handleMslError(e)
            throw IOException(e)
        } catch (e: MslException) {
            Log.error(LOG_TAG, MSL_ERROR_MESSAGE, e)
            val rootCause: Throwable? =
                if (e.cause == null) e else MSLVolleyRequest.getRootCause(e.cause)
            if (rootCause is IOException) {
                throw rootCause
            }
            throw IOException(e)
        }
    }

    fun buildMslRequest(
        endPointAuthHeaders: HashMap<String?, String?>
    ): ResponseResult? {
        Log.debugf(LOG_TAG, CLASS_LOG_MESSAGE, javaClass.simpleName)
        val msl: MslClientBase? = responseHelper
        var responseHeaders: Map<String, String>? = null
        try {
            // Reading headers runs buildHeaders, which also calls the subclass hook; a throw there
            // is logged here instead of ending the request.
            responseHeaders = this.headers
        } catch (t: Throwable) {
            Log.error(ERROR_LOG_TAG, HEADERS_ERROR_MESSAGE, t)
        }
        // The request's own headers are copied into the caller's map, so on a duplicate key the
        // request's value wins over the endpoint auth header.
        endPointAuthHeaders.putAll(responseHeaders!!)
        val body = getBodyText()
        // Method value 0 selects the GET name; every other value, POST included, selects the POST
        // name.
        val command: String? = if (method == 0) {
            GET_METHOD_NAME
        } else {
            POST_METHOD_NAME
        }
        // This record is built from path, method name, merged headers and body, and is only
        // written to the debug log here.
        val record = ParameterRecord(path, command, endPointAuthHeaders, null, body)
        if (Log.debugEnabled) {
            Log.debug(LOG_TAG, URL_LOG_PREFIX + url)
            Log.debug(LOG_TAG, REQUEST_LOG_PREFIX + record)
        }
        val registry: MSLUserCredentialRegistry? = this.credentialRegistry
        val userIdToken: String?
        val userCredential: UserCredential?
        if (registry == null) {
            // Without a registry the request is sent with no user token and no credential, so
            // newEntity below is false.
            userIdToken = null
            userCredential = null
        } else {
            userIdToken = registry.handle
            userCredential = registry.credential
            if (Log.debugEnabled) {
                // Only presence is logged; the values are credentials.
                Log.debug(LOG_TAG, USER_ID_TOKEN_LOG_PREFIX + (userIdToken != null))
                Log.debug(LOG_TAG, CREDENTIAL_LOG_PREFIX + (userCredential != null))
            }
        }
        val url: String? = this.url
        // The default body is JSON object text and is never empty, so this only stops a subclass
        // whose getBodyText returns an empty string.
        if (StringUtils.isEmpty(body)) {
            throw NullPointerException()
        }
        val payload: ByteArray = body.toByteArray(StandardCharsets.UTF_8)
        // newEntity is true exactly when a user credential is present, not when only a token is
        // present.
        val newEntity: Boolean = userCredential != null
        val messageType: Any = messageHeaderTypes
        val userAuthData: List<Any?> = Collections.emptyList()
        val bodyOptional = isBodyOptional
        // The cast fails with ClassCastException if responseHelper is null or is not an
        // MslClientBase.
        val client = msl as MslClientBase
        val handler: BaseRequestHandler = MslRequestSender(client)
        // The same message header type picks the endpoint URL here and is also handed to
        // NetworkRequest2.
        val endpointUrl: URL = client.createUrl(messageType, url)
        val pending = PendingRequest()
        val requestInfo = NetworkRequest2(
            client.callbacks,
            client.dataFactory,
            endpointUrl,
            endPointAuthHeaders,
            messageType,
            userAuthData
        )
        // The callback is attached before submit, so the submitted work and readResponse share the
        // same NetworkRequest2.
        pending.callback = requestInfo
        pending.pending = MslRequestSender.submit(client, payload, userIdToken, userCredential, newEntity, bodyOptional, requestInfo)
        try {
            // The finally block disconnects the pending request's connections even when
            // readResponse throws.
            return handler.readResponse(pending)
        } finally {
            MslUtils.disconnectAll(pending)
        }
    }

    /**
     * Default header type is GRAPH_QL; a subclass can override it to change both the URL choice
     * and the network request metadata.
     */
    open val messageHeaderTypes: Any
        get() = MessageHeaderType.GRAPH_QL

    /**
     * Order is fixed: base headers, then the first fixed header, then the subclass hook, then the
     * second fixed header. The hook gets no map, so it cannot change these two entries.
     */
    final override fun buildHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = super.buildHeaders()
        headers[FIRST_HEADER_NAME!!] = FIRST_HEADER_VALUE!!
        addHeaderExtras()
        headers[SECOND_HEADER_NAME!!] = SECOND_HEADER_VALUE!!
        return headers
    }

    /**
     * Becomes the only field of the JSON request body, stored under PARAM_KEY.
     */
    abstract val operationParam: String
    abstract fun addHeaderExtras()
    /**
     * Gets the decoded body text and response headers after the status check; returning null makes
     * deliverResponseBody throw ParsingException.
     */
    abstract fun parseResponse(response: String?, headers: MutableMap<String?, String?>?): String?
    override fun getBodyText(): String {
            val param: String? = operationParam
            Log.debugf(LOG_TAG, PARAM_LOG_MESSAGE, param)
            val json = JSONObject()
            try {
                json.put(PARAM_KEY, param)
            } catch (e: JSONException) {
                Log.error(LOG_TAG, JSON_ERROR_MESSAGE, e)
            }
            return json.toString()
        }

    final override fun onRequestReady() {
        // Takes the base URL from the storage of mslStore, which must be a NetworkAgent, and sets
        // the request URL and hash from its external form.
        setUrlAndHash((mslStore as NetworkAgent).storage.getBaseUrl().toExternalForm())
    }

    @Suppress("UNCHECKED_CAST")
    final override fun parseNetworkResponse(response: NetworkResponse): Response<T>? {
        super.parseNetworkResponse(response)
        if (response.headers != null) {
            val primaryNumericHeader = response.headers?.get(PRIMARY_NUMERIC_HEADER_KEY)
            val secondaryNumericHeader = response.headers?.get(SECONDARY_NUMERIC_HEADER_KEY)
            // The tracked header is kept in bodyField, which is null whenever the header is
            // absent.
            bodyField = response.headers?.get(TRACKED_HEADER_KEY)
            if (Log.debugEnabled) {
                Log.debug(
                    LOG_TAG,
                    RESPONSE_HEADER_LOG + primaryNumericHeader + SEPARATOR_A + secondaryNumericHeader +
                            SEPARATOR_B + bodyField
                )
            }
            // Both numeric headers are only parsed to check their format; a parse failure is
            // logged and processing continues.
            if (!StringUtils.isEmpty(secondaryNumericHeader)) {
                try {
                    java.lang.Long.parseLong(secondaryNumericHeader)
                } catch (t: Throwable) {
                    Log.error(LOG_TAG, PARSE_LONG_MESSAGE, t)
                }
            }
            if (!StringUtils.isEmpty(primaryNumericHeader)) {
                try {
                    java.lang.Long.parseLong(primaryNumericHeader)
                } catch (t: Throwable) {
                    Log.error(LOG_TAG, PARSE_LONG_ERROR_MESSAGE, t)
                }
            }
        } else {
            Log.warn(LOG_TAG, NO_RESPONSE_MESSAGE)
        }
        val data = response.data
        val cacheEntry: MslCacheEntry
        try {
            Log.debug(LOG_TAG, PARSE_LOG_MESSAGE)
            // A failure while building the cache entry returns a ParseException response before
            // the body is touched.
            cacheEntry = MslCacheEntry(RESPONSE_NAME, response.headers, response.statusCode, data)
        } catch (t: Throwable) {
            Log.error(LOG_TAG, PARSE_ERROR_MESSAGE, t)
            val volleyError: VolleyError = ParseException(t)
            return Response(volleyError)
        }
        var body: Any?
        try {
            body = deliverResponseBody(cacheEntry)
            if (Log.debugEnabled) {
                Log.debugf(LOG_TAG, RESPONSE_LOG_MESSAGE, body)
            }
        } catch (e: Exception) {
            // A VolleyError from deliverResponseBody is returned unchanged, keeping its specific
            // type; any other exception is wrapped in a plain VolleyError.
            if (e is VolleyError) {
                return Response(e)
            }
            return Response(VolleyError(e))
        }
        // A null body becomes a ParseException response rather than a successful Response with a
        // null result.
        if (body == null) {
            val volleyError: VolleyError =
                ParseException(NULL_RESPONSE_MESSAGE)
            return Response(volleyError)
        } else {
            return Response(body as T, null)
        }
    }

    @Throws(VolleyError::class)
    fun deliverResponseBody(response: MslCacheEntry): Any? {
        // bytesField first holds a start timestamp and later the elapsed time; with a start of
        // 10000 ms and an end of 10250 ms it ends as 250. If parsing throws, it keeps the start
        // timestamp.
        bytesField = SystemClock.elapsedRealtime()
        var responseBody: String?
        try {
            // The status check runs first, so parseResponse never sees a reply that fails it.
            checkResponseStatus(response)
            @Suppress("UNCHECKED_CAST") val headers = response.headers as MutableMap<String?, String?>?
            responseBody = parseResponse(response.bodyAsString(), headers)
        } catch (t: Exception) {
            // A StatusCodeError is rethrown without logging, while other exceptions are logged
            // first.
            val handled = t is StatusCodeError
            if (!handled) {
                Log.exception(
                    ERROR_LOG_TAG,
                    t,
                    ERROR_LOG_PREFIX + t.message
                )
            }
            if (handled) {
                throw t
            }
            // Other VolleyErrors keep their type; anything else is wrapped so the method only
            // throws VolleyError.
            if (t is VolleyError) {
                throw t
            }
            throw VolleyError(t)
        }
        bytesField = SystemClock.elapsedRealtime() - bytesField
        if (Log.debugEnabled) {
            Log.info(
                LOG_TAG, ELAPSED_LOG_PREFIX
                        + bytesField + CLASS_NAME_SEPARATOR + javaClass
            )
        }
        if (responseBody == null) {
            throw ParsingException()
        }
        return responseBody
    }

    companion object {
        /**
         * Every entry here is nullable and assigned only in initStrings; the !! in buildHeaders
         * fails fast if a header entry is null.
         */
        private var FIRST_HEADER_NAME: String? = null
        private var MSL_ERROR_MESSAGE: String? = null
        private var PARSE_LONG_ERROR_MESSAGE: String? = null
        private var CHECKED_PARAM_NAME: String? = null
        private var CREDENTIAL_LOG_PREFIX: String? = null
        private var SEPARATOR_A: String? = null
        private var PARAM_KEY: String? = null
        private var HEADERS_ERROR_MESSAGE: String? = null
        private var PARAM_LOG_MESSAGE: String? = null
        private var RESPONSE_LOG_MESSAGE: String? = null
        private var RESPONSE_HEADER_LOG: String? = null
        private var LOG_TAG: String? = null
        private var FIRST_HEADER_VALUE: String? = null
        private var REQUEST_LOG_PREFIX: String? = null
        private var SECOND_HEADER_NAME: String? = null
        private var SEPARATOR_B: String? = null
        private var PARSE_LOG_MESSAGE: String? = null
        private var NULL_RESPONSE_MESSAGE: String? = null
        private var ERROR_LOG_PREFIX: String? = null
        private var SECONDARY_NUMERIC_HEADER_KEY: String? = null
        private var PRIMARY_NUMERIC_HEADER_KEY: String? = null
        private var CLASS_NAME_SEPARATOR: String? = null
        private var SECOND_HEADER_VALUE: String? = null
        private var PARSE_ERROR_MESSAGE: String? = null
        private var RESPONSE_NAME: String? = null
        private var GET_METHOD_NAME: String? = null
        private var POST_METHOD_NAME: String? = null
        private var ELAPSED_LOG_PREFIX: String? = null
        private var TRACKED_HEADER_KEY: String? = null
        private var USER_ID_TOKEN_LOG_PREFIX: String? = null
        private var URL_LOG_PREFIX: String? = null
        private var ERROR_LOG_TAG: String? = null
        private var NO_RESPONSE_MESSAGE: String? = null
        private var JSON_ERROR_MESSAGE: String? = null
        private var CLASS_LOG_MESSAGE: String? = null
        private var PARSE_LONG_MESSAGE: String? = null

        init {
            // Runs once when the companion is first initialized, so the table is filled before any
            // request method reads it.
            initStrings(false)
        }

        // Fills the string table; with reload set it runs a first pass before assigning again.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            FIRST_HEADER_NAME = StringDecoder.decode("")
            MSL_ERROR_MESSAGE = StringDecoder.decode("")
            PARSE_LONG_ERROR_MESSAGE = StringDecoder.decode("")
            CHECKED_PARAM_NAME = StringDecoder.decode("")
            CREDENTIAL_LOG_PREFIX = StringDecoder.decode("")
            SEPARATOR_A = StringDecoder.decode("")
            PARAM_KEY = StringDecoder.decode("")
            HEADERS_ERROR_MESSAGE = StringDecoder.decode("")
            PARAM_LOG_MESSAGE = StringDecoder.decode("")
            RESPONSE_LOG_MESSAGE = StringDecoder.decode("")
            RESPONSE_HEADER_LOG = StringDecoder.decode("")
            LOG_TAG = StringDecoder.decode("")
            FIRST_HEADER_VALUE = StringDecoder.decode("")
            REQUEST_LOG_PREFIX = StringDecoder.decode("")
            SECOND_HEADER_NAME = StringDecoder.decode("")
            SEPARATOR_B = StringDecoder.decode("")
            PARSE_LOG_MESSAGE = StringDecoder.decode("")
            NULL_RESPONSE_MESSAGE = StringDecoder.decode("")
            ERROR_LOG_PREFIX = StringDecoder.decode("")
            SECONDARY_NUMERIC_HEADER_KEY = StringDecoder.decode("")
            PRIMARY_NUMERIC_HEADER_KEY = StringDecoder.decode("")
            CLASS_NAME_SEPARATOR = StringDecoder.decode("")
            SECOND_HEADER_VALUE = StringDecoder.decode("")
            PARSE_ERROR_MESSAGE = StringDecoder.decode("")
            RESPONSE_NAME = StringDecoder.decode("")
            GET_METHOD_NAME = StringDecoder.decode("")
            POST_METHOD_NAME = StringDecoder.decode("")
            ELAPSED_LOG_PREFIX = StringDecoder.decode("")
            TRACKED_HEADER_KEY = StringDecoder.decode("")
            USER_ID_TOKEN_LOG_PREFIX = StringDecoder.decode("")
            URL_LOG_PREFIX = StringDecoder.decode("")
            ERROR_LOG_TAG = StringDecoder.decode("")
            NO_RESPONSE_MESSAGE = StringDecoder.decode("")
            JSON_ERROR_MESSAGE = StringDecoder.decode("")
            CLASS_LOG_MESSAGE = StringDecoder.decode("")
            PARSE_LONG_MESSAGE = StringDecoder.decode("")
        }
    }
}
