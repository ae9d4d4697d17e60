/*
 * Runs one MSL network request on top of the Volley Request base. Each instance gets a random UUID
 * and a start timestamp when it is built; buildHeaders then fills one shared header map with the
 * request id, stored cookies, app config headers, an attempt count and a timestamp. Cookie values
 * read in parseNetworkResponse are saved through CheckPlayerAccessContinuation and read back when
 * a later request builds its headers. Network failures are mapped to StatusCodeError, and both
 * outcomes are timed and logged before going to the subclass callbacks onSuccess or onFailure. MSL
 * errors that call for reauth or logout lead to logoutIfNeeded, which waits for the user agent if
 * it is not ready.
 */
package com.netflix.mediaclient.service.msl.volley

import app.deviceid3.DrmCallbacks
import app.drm.cipher.ClientConfig
import app.drm.cipher.MslLicenseAgent
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import app.drm.crypto.Category
import app.core.Defaults
import com.netflix.android.volley.AuthFailureError
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.AppConfigStore
import com.netflix.mediaclient.util.SlotDownloader
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.UrlKey
import com.netflix.msl.MslErrorException
import cookies.CheckPlayerAccessContinuation
import crypto.CryptoStore
import errors.ErrorInfo
import app.deviceid2.ResponseResult
import app.msl.client.MslCacheEntry
import app.msl.client.MslClientBase
import app.volley.NetworkAgent
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Collections
import java.util.HashMap
import java.util.UUID

/**
 * Subclasses supply the MSL request body and the success, failure and ready callbacks; this base
 * owns the URL, cache key, headers, timing and error mapping.
 */
abstract class MSLVolleyRequest<T> : Request<T>(1), MSLRequest {
    /**
     * Created lazily by getHeaders and then reused, so every value buildHeaders writes stays in
     * this map for later calls.
     */
    @JvmField var headers: MutableMap<String, String>? = null
    @JvmField var bytesField: Long = 0
    @JvmField var bodyField: String? = null
    /**
     * When null, buildHeaders adds no cookies to the cookie header.
     */
    @JvmField var context: Context? = null
    /**
     * Must be non-null when logoutIfNeeded finds the user agent not ready, because the deferred
     * listener registration is posted on it.
     */
    @JvmField var handler: Handler? = null
    @JvmField var mslStore: NetworkAgent? = null
    @JvmField var cookieStore: DrmCallbacks? = null
    @JvmField var userAgent: UserAgent? = null
    @JvmField var responseHelper: MslClientBase? = null
    @JvmField var credentialRegistry: MSLUserCredentialRegistry? = null
    /**
     * Set only by setUrlAndHash, from the parsed URL path with PATH_PREFIX stripped.
     */
    @JvmField var path: String? = null
    /**
     * handleMslError casts this to MslLicenseAgent, so it must hold that type before any MSL error
     * with a non-logout category arrives.
     */
    @JvmField var errorHandler: ClientConfig? = null
    /**
     * Starts as a random UUID; buildHeaders replaces it when the header map already holds a
     * different request id.
     */
    @JvmField var requestId: UUID? = null
    /**
     * Holds the start timestamp until a delivery method runs; after that it holds the elapsed
     * milliseconds instead.
     */
    @JvmField var startTime: Long = 0
    @JvmField var url: String? = null
    /**
     * Returned by o(); it holds the host hash from setUrlAndHash or the full-URL hash from
     * a(newUrl), and is 0 for an empty URL or a URL with no host.
     */
    @JvmField var cacheKey = 0

    /**
     * Starts the clock at construction, so the elapsed time measured at delivery includes any time
     * spent queued.
     */
    init {
        t()
        requestId = UUID.randomUUID()
        startTime = Defaults.instance.elapsedRealtime()
    }

    /**
     * Replaces url with the result of Request.a and keys the cache on the hash of the whole new
     * URL, whereas setUrlAndHash hashes only the host.
     */
    final override fun a(newUrl: String) {
        url = Request.a(url, newUrl)
        cacheKey = newUrl.hashCode()
    }

    /**
     * Checks the direct cause, then the cause of that cause, and the first matching type wins; for
     * a VolleyError wrapping an IOException that wraps a SocketTimeoutException, the second pass
     * yields SOCKET_TIMEOUT.
     */
    final override fun parseNetworkError(error: VolleyError): VolleyError {
        var internalError: StatusCode? = null
        val cause = error.cause
        if (cause is UnknownHostException) {
            internalError = StatusCode.UNKNOWN_HOST
        } else if (cause is ConnectException) {
            internalError = StatusCode.CONNECTION_FAILED
        } else if (cause is SocketTimeoutException) {
            internalError = StatusCode.SOCKET_TIMEOUT
        }
        // The second pass runs only when the direct cause did not match; a null direct cause skips
        // it.
        if (internalError == null) {
            val rootCause = error.cause
            if (null != rootCause) {
                if (rootCause.cause is UnknownHostException) {
                    internalError = StatusCode.UNKNOWN_HOST
                } else if (rootCause.cause is ConnectException) {
                    internalError = StatusCode.CONNECTION_FAILED
                } else if (rootCause.cause is SocketTimeoutException) {
                    internalError = StatusCode.SOCKET_TIMEOUT
                }
            }
        }
        if (internalError != null) {
            // Network failures keep the original cause attached to the returned StatusCodeError.
            return StatusCodeError(internalError, error.cause)
        }
        // Only 413, 404 and 502 get their own codes, and those drop the original error; any other
        // server status maps to HTTP_SERVER_ERROR with the error kept as the cause.
        if (error is ServerError) {
            return if (error.networkResponse.statusCode == 413) {
                StatusCodeError(StatusCode.HTTP_ENTITY_TOO_LARGE)
            } else if (error.networkResponse.statusCode == 404) {
                StatusCodeError(StatusCode.HTTP_NOT_FOUND)
            } else if (error.networkResponse.statusCode == 502) {
                StatusCodeError(StatusCode.HTTP_BAD_GATEWAY)
            } else {
                StatusCodeError(StatusCode.HTTP_SERVER_ERROR, error)
            }
        }
        // Errors that are neither network failures nor server errors pass through unchanged.
        return error
    }

    /**
     * The first non-null URL stays; later calls only log and return, leaving url, path and
     * cacheKey as they were.
     */
    fun setUrlAndHash(url: String?) {
        /** Cannot change the url after it was set really */
        if (this.url != null) {
            Log.debug(Companion.tag, URL_ALREADY_SET)
            return
        }
        this.url = url
        val hashCode: Int
        // An empty or null URL still gets stored, but its cache key is 0 and path is left
        // untouched.
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(this.url)
            val host = uri.host
            path = uri.path
            // The parsed URL must have a path; when it begins with PATH_PREFIX, the first four
            // characters are dropped.
            if (path!!.startsWith(PATH_PREFIX)) {
                path = path!!.substring(4)
            }
            hashCode = host?.hashCode() ?: 0
        } else {
            hashCode = 0
        }
        cacheKey = hashCode
    }

    override fun d(): String {
        return BODY_CONTENT_TYPE
    }

    /** Returns a list of Headers to send with the request.  */
    /**
     * @return HashMap with header/value pairs
     */
    final override fun getHeaders(): MutableMap<String, String> {
        // Repeated calls return the same map, so headers added by one caller are seen by the next.
        if (headers != null) {
            return headers as MutableMap<String, String>
        }
        var newHeaders: MutableMap<String, String>? = Collections.emptyMap()
        // The value just assigned is the shared empty map, which cannot be written to, so a
        // mutable HashMap is put in its place before caching.
        if (newHeaders == null || newHeaders === Collections.EMPTY_MAP) {
            newHeaders = HashMap()
        }
        headers = newHeaders
        return newHeaders
    }

    /**
     * {@inheritDoc}
     */
    final override fun getParams(): MutableMap<String, String> {
        // Returns a new, separate UrlKey on each call.
        return UrlKey()
    }

    final override fun o(): Int {
        return cacheKey
    }

    final override fun p(): String? {
        return url
    }

    /**
     * Writes into the cached map from getHeaders, so the values set here persist in the headers
     * field after the call returns.
     */
    open fun buildHeaders(): MutableMap<String, String> {
        var headers: MutableMap<String, String>?
        headers = try {
            getHeaders()
        } catch (e: AuthFailureError) {
            Log.errorFormat(Companion.tag, HEADERS_AUTH_FAILURE, e)
            null
        }
        // A request id already present in the map takes precedence, and requestId is set to it;
        // UUID.fromString throws if that value is not UUID text.
        if (headers!!.keys.contains(REQUEST_ID_HEADER)) {
            val requestIdStr = headers[REQUEST_ID_HEADER] as String?
            if (!StringUtils.safeEquals(requestId.toString(), requestIdStr)) {
                requestId = UUID.fromString(requestIdStr)
            }
        } else {
            // With no preset id, the UUID generated at construction is sent.
            headers[REQUEST_ID_HEADER] = requestId.toString()
        }
        val cookieBuf = StringBuilder()
        run {
            // Set up cookies
            if (null != context) {
                var firstCookie = CheckPlayerAccessContinuation.getCookies()
                firstCookie = CheckPlayerAccessContinuation.getCookieValue(FIRST_COOKIE_NAME, firstCookie)
                var secondCookie = CheckPlayerAccessContinuation.getCookies()
                secondCookie = CheckPlayerAccessContinuation.getCookieValue(SECOND_COOKIE_NAME, secondCookie)
                if (!StringUtils.isEmpty(firstCookie)) {
                    cookieBuf.append(FIRST_COOKIE_PREFIX)
                    cookieBuf.append(firstCookie)
                    cookieBuf.append(COOKIE_SEPARATOR)
                }
                if (!StringUtils.isEmpty(secondCookie)) {
                    cookieBuf.append(SECOND_COOKIE_PREFIX)
                    cookieBuf.append(secondCookie)
                }
            }
        }
        var cookies = cookieBuf.toString()
        // The cookie header is always written, and it is an empty string when no cookie was found
        // or context is null.
        headers[COOKIE_HEADER] = cookies
        val lang = userAgent?.currentAppLanguage
        // The language passed in is null when no user agent is set.
        AppConfigStore.addHeaders(context, headers, CryptoStore.clientCryptoWrapper, lang)
        // When l is set, the attempt header is one more than l!!.b(); for example, 2 becomes "3".
        // Otherwise the header is sent empty.
        if (l != null) {
            val parallelThreads = l!!.b()
            headers[ATTEMPT_HEADER] = (parallelThreads + 1).toString()
        } else {
            headers[ATTEMPT_HEADER] = ""
        }
        // Wall-clock milliseconds at the moment the headers are built, not at request
        // construction.
        headers[TIMESTAMP_HEADER] = System.currentTimeMillis().toString()
        headers[STATIC_HEADER_NAME] = STATIC_HEADER_VALUE
        return headers
    }

    // Requests with method 0 carry no encoded body
    open fun getBodyText(): String? {
        if (c == 0) {
            return null
        }
        // The encoded payload itself is null when it has no fields or encoding fails.
        return getEncodedPayload()
    }

    /**
     * Synchronized on this request, so concurrent calls for the same instance run one at a time.
     */
    @Synchronized
    fun logoutIfNeeded() {
        Log.info(Companion.tag, LOGOUT_CHECK_STARTED)
        val isReady = (userAgent as com.netflix.mediaclient.service.Agent).isReady
        // When the user agent is not ready, the logout check is deferred: a LogoutOnReadyListener
        // for this request is registered on the UserAgent from the service locator, and that
        // registration runs through the handler.
        if (!isReady) {
            Log.debug(Companion.tag, WAITING_FOR_USER_AGENT)
            handler!!.post { (NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.get(UserAgent::class.java) as app.userinit.AgentBase).addListener(LogoutOnReadyListener(this@MSLVolleyRequest)) }
        } else {
            Log.debug(Companion.tag, USER_AGENT_READY)
            // Logout is requested only for a logged-in user; otherwise a warning is logged and
            // nothing is sent.
            if (userAgent!!.isUserLoggedIn) {
                Log.debug(Companion.tag, LOGOUT_SENDING)
                userAgent!!.requestMslLogout()
            } else {
                Log.warn(Companion.tag, ALREADY_LOGGED_OUT)
            }
        }
    }

    @Throws(StatusCodeError::class)
    fun checkResponseStatus(response: MslCacheEntry) {
        Log.debug(Companion.tag, RESPONSE_STATUS, response.statusCode)
        val statusCode = response.statusCode
        if (statusCode == 404) {
            val message = String.format(NOT_FOUND_FORMAT, statusCode, url)
            throw StatusCodeError(StatusCode.HTTP_NOT_FOUND, message)
        }
    }

    /**
     * Logs the message and any response body, records the elapsed time, maps the error to
     * ErrorInfo and logs it as a network ErrorOccurred event with the status value, name and stack
     * trace, then calls onFailure.
     */
    final override fun deliverError(error: VolleyError) {
        val message = StringBuilder(ERROR_MESSAGE_PREFIX).append(error.message).toString()
        Log.warn(Companion.tag, message)
        val networkResponse = error.networkResponse
        if (networkResponse != null) {
            // The body bytes are decoded with the platform default charset, for logging only.
            val body = String(networkResponse.data)
            Log.debug(Companion.tag, ERROR_BODY_PREFIX + body)
        }
        // Turns startTime into a duration before the callback runs; for example, a start of 1000
        // and delivery at 1250 leave 250.
        startTime = SystemClock.elapsedRealtime() - startTime
        val errorInfo = SlotDownloader.mapError(error)
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null, ErrorType.network,
                ErrorDetails(errorInfo.status.value.toString(), errorInfo.status.name, null, Log.getStackTraceString(error), null),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
        onFailure(errorInfo)
    }

    /**
     * Logs the elapsed time with the concrete class name before passing the response to onSuccess.
     */
    final override fun deliverResponse(response: T) {
        startTime = SystemClock.elapsedRealtime() - startTime
        val elapsed = startTime
        val message = StringBuilder(RESPONSE_TIME_PREFIX).append(elapsed).append(RESPONSE_TIME_SUFFIX)
            .append(javaClass.simpleName).toString()
        Log.debug(Companion.tag, message)
        onSuccess(response)
    }

    /**
     * Handles three cases: no details logs an error; details without an encoding category log only
     * the details; otherwise the category decides between logout and status mapping.
     */
    fun handleMslError(e: MslErrorException) {
        val details = e.error
        if (details != null) {
            if (details.encoding != null) {
                Log.debugWithCause(
                    Companion.tag, e, MSL_ERROR_DETAILS, details.sessionId, details.index,
                    details.encoding.name, details.encoding.code()
                )
                val category = e.error.encoding
                Log.debug(Companion.tag, MSL_ERROR_CATEGORY, category.name)
                // REAUTH_REQUIRED and LOGOUT_REQUIRED lead to logoutIfNeeded; any other category
                // is mapped by the license agent, and the result is only logged, never returned.
                if (category != Category.REAUTH_REQUIRED && category != Category.LOGOUT_REQUIRED) {
                    val licenseAgent = errorHandler as MslLicenseAgent
                    val notice = licenseAgent.mapErrorToStatus(e)
                    if (notice != null) {
                        Log.notice(Companion.tag, MSL_ERROR_HANDLED, category.name, notice.statusCode)
                    } else {
                        Log.debug(Companion.tag, MSL_ERROR_UNHANDLED, category.name)
                    }
                } else {
                    logoutIfNeeded()
                }
            } else {
                Log.debugWithCause(Companion.tag, e, MSL_ERROR_WITHOUT_CATEGORY, details.sessionId, details.index)
            }
        } else {
            Log.error(Companion.tag, MSL_ERROR_WITHOUT_DETAILS, e)
        }
    }

    // Stores the cookie values sent back with the response
    override fun parseNetworkResponse(response: NetworkResponse): Response<T>? {
        // Null response headers give a null cookie string, and each cookie is saved only when its
        // value is not empty.
        val cookies = response.headers?.get(COOKIE_RESPONSE_HEADER)
        val secondCookie = CheckPlayerAccessContinuation.getCookieValue(SECOND_COOKIE_NAME, cookies)
        val firstCookie = CheckPlayerAccessContinuation.getCookieValue(FIRST_COOKIE_NAME, cookies)
        if (!StringUtils.isEmpty(secondCookie)) {
            CheckPlayerAccessContinuation.saveSecondCookie(secondCookie)
        }
        if (!StringUtils.isEmpty(firstCookie)) {
            CheckPlayerAccessContinuation.saveFirstCookie(firstCookie)
        }
        // This implementation always returns null after saving cookies.
        return null
    }

    abstract fun createMslRequest(headers: HashMap<String?, String?>?): ResponseResult?

    abstract fun onFailure(error: ErrorInfo)

    /**
     * Receives the value that deliverResponse was given.
     */
    abstract fun onSuccess(response: Any?)

    abstract fun onRequestReady()

    /**
     * All constants are lateinit and are assigned by initStrings when the companion object is
     * initialized, so they are ready before any instance code reads them.
     */
    companion object {
        lateinit var ENCODE_PAYLOAD_FAILED: String
        lateinit var RESPONSE_TIME_PREFIX: String
        lateinit var HEADERS_AUTH_FAILURE: String
        lateinit var EXCEPTION_PARAM_NAME: String
        lateinit var ERROR_PARAM_NAME: String
        lateinit var ERROR_MESSAGE_PREFIX: String
        lateinit var PARAMS_ENCODING: String
        lateinit var STATIC_HEADER_NAME: String
        lateinit var tag: String
        lateinit var RESPONSE_TIME_SUFFIX: String
        lateinit var SECOND_COOKIE_PREFIX: String
        lateinit var ERROR_BODY_PREFIX: String
        lateinit var FIRST_COOKIE_NAME: String
        lateinit var STATIC_HEADER_VALUE: String
        lateinit var URL_ALREADY_SET: String
        lateinit var ATTEMPT_HEADER: String
        lateinit var LOGOUT_CHECK_STARTED: String
        lateinit var LOGOUT_SENDING: String
        lateinit var ALREADY_LOGGED_OUT: String
        lateinit var MSL_ERROR_HANDLED: String
        lateinit var RESPONSE_STATUS: String
        lateinit var PATH_PREFIX: String
        lateinit var MSL_ERROR_CATEGORY: String
        lateinit var MSL_ERROR_WITHOUT_DETAILS: String
        lateinit var NOT_FOUND_FORMAT: String
        lateinit var ENCODING_FAILED: String
        lateinit var WAITING_FOR_USER_AGENT: String
        lateinit var MSL_ERROR_UNHANDLED: String
        lateinit var MSL_ERROR_WITHOUT_CATEGORY: String
        lateinit var SECOND_COOKIE_NAME: String
        lateinit var BODY_CONTENT_TYPE: String
        lateinit var TIMESTAMP_HEADER: String
        lateinit var REQUEST_ID_HEADER: String
        lateinit var FIRST_COOKIE_PREFIX: String
        lateinit var COOKIE_SEPARATOR: String
        lateinit var COOKIE_RESPONSE_HEADER: String
        lateinit var USER_AGENT_READY: String
        lateinit var MSL_ERROR_DETAILS: String
        lateinit var COOKIE_HEADER: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(shouldInit: Boolean) {
            // With true, the false pass runs first and the same assignments then run again, giving
            // the same values as a single pass.
            if (shouldInit) initStrings(false)
            ENCODE_PAYLOAD_FAILED = LogoutOnReadyListener.decodeString("")
            RESPONSE_TIME_PREFIX = LogoutOnReadyListener.decodeString("")
            HEADERS_AUTH_FAILURE = LogoutOnReadyListener.decodeString("")
            EXCEPTION_PARAM_NAME = LogoutOnReadyListener.decodeString("")
            ERROR_PARAM_NAME = LogoutOnReadyListener.decodeString("")
            ERROR_MESSAGE_PREFIX = LogoutOnReadyListener.decodeString("")
            PARAMS_ENCODING = LogoutOnReadyListener.decodeString("")
            STATIC_HEADER_NAME = LogoutOnReadyListener.decodeString("")
            tag = LogoutOnReadyListener.decodeString("")
            RESPONSE_TIME_SUFFIX = LogoutOnReadyListener.decodeString("")
            SECOND_COOKIE_PREFIX = LogoutOnReadyListener.decodeString("")
            ERROR_BODY_PREFIX = LogoutOnReadyListener.decodeString("")
            FIRST_COOKIE_NAME = LogoutOnReadyListener.decodeString("")
            STATIC_HEADER_VALUE = LogoutOnReadyListener.decodeString("")
            URL_ALREADY_SET = LogoutOnReadyListener.decodeString("")
            ATTEMPT_HEADER = LogoutOnReadyListener.decodeString("")
            LOGOUT_CHECK_STARTED = LogoutOnReadyListener.decodeString("")
            LOGOUT_SENDING = LogoutOnReadyListener.decodeString("")
            ALREADY_LOGGED_OUT = LogoutOnReadyListener.decodeString("")
            MSL_ERROR_HANDLED = LogoutOnReadyListener.decodeString("")
            RESPONSE_STATUS = LogoutOnReadyListener.decodeString("")
            PATH_PREFIX = LogoutOnReadyListener.decodeString("")
            MSL_ERROR_CATEGORY = LogoutOnReadyListener.decodeString("")
            MSL_ERROR_WITHOUT_DETAILS = LogoutOnReadyListener.decodeString("")
            NOT_FOUND_FORMAT = LogoutOnReadyListener.decodeString("")
            ENCODING_FAILED = LogoutOnReadyListener.decodeString("")
            WAITING_FOR_USER_AGENT = LogoutOnReadyListener.decodeString("")
            MSL_ERROR_UNHANDLED = LogoutOnReadyListener.decodeString("")
            MSL_ERROR_WITHOUT_CATEGORY = LogoutOnReadyListener.decodeString("")
            SECOND_COOKIE_NAME = LogoutOnReadyListener.decodeString("")
            BODY_CONTENT_TYPE = LogoutOnReadyListener.decodeString("")
            TIMESTAMP_HEADER = LogoutOnReadyListener.decodeString("")
            REQUEST_ID_HEADER = LogoutOnReadyListener.decodeString("")
            FIRST_COOKIE_PREFIX = LogoutOnReadyListener.decodeString("")
            COOKIE_SEPARATOR = LogoutOnReadyListener.decodeString("")
            COOKIE_RESPONSE_HEADER = LogoutOnReadyListener.decodeString("")
            USER_AGENT_READY = LogoutOnReadyListener.decodeString("")
            MSL_ERROR_DETAILS = LogoutOnReadyListener.decodeString("")
            COOKIE_HEADER = LogoutOnReadyListener.decodeString("")
        }

        @JvmStatic
        fun getEncodedPayload(): String? {
            try {
                val params = UrlKey()
                return if (params.fields.size > 0) {
                    encodeParams(params)
                } else null
            } catch (e: Throwable) {
                Log.error(tag, ENCODE_PAYLOAD_FAILED, e)
                return null
            }
        }

        @JvmStatic
        fun encodeParams(params: UrlKey): String {
            val paramsEncoding = PARAMS_ENCODING
            val encodedParams = StringBuilder()
            try {
                for ((key, value) in params) {
                    if (null == value) {
                        continue
                    }
                    encodedParams.append(URLEncoder.encode(key, paramsEncoding))
                    encodedParams.append('=')
                    encodedParams.append(URLEncoder.encode(value, paramsEncoding))
                    encodedParams.append('&')
                }
                return encodedParams.toString()
            } catch (uee: Exception) {
                // Encoding failures, such as an unsupported PARAMS_ENCODING, are rethrown
                // unchecked with ENCODING_FAILED as the message.
                throw RuntimeException(ENCODING_FAILED, uee)
            }
        }

        @JvmStatic
        fun getRootCause(t: Throwable?): Throwable? {
            if (t == null) {
                return null
            }
            if (t is IOException) {
                return t
            }
            if (t.cause == null) {
                return t
            }
            return getRootCause(t.cause)
        }
    }
}
