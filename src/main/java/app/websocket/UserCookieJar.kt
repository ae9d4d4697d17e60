/*
 * OkHttp cookie jar that drops every cookie from responses. For each request, it sends at most one
 * cookie, whose value is looked up by name through CheckPlayerAccessContinuation and which is
 * marked secure and HTTP-only for a fixed domain.
 */
package app.websocket

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import cookies.CheckPlayerAccessContinuation
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class UserCookieJar(private val userAgent: UserAgent) : CookieJar {

    /**
     * Each built cookie gets the configured domain, an empty path, and the HTTP-only and secure
     * flags.
     */
    private fun buildCookie(cookieName: String, cookieValue: String): Cookie {
        return Cookie.Builder()
            .domain(cookieDomain)
            .path("")
            .name(cookieName)
            .value(cookieValue)
            .httpOnly()
            .secure()
            .build()
    }

    // cookies from responses are not stored
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    }

    /**
     * The URL is not consulted, so every request gets the same lookup and the same result.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = ArrayList<Cookie>()
        val cookieValue = CheckPlayerAccessContinuation.getCookieValue(cookieName, CheckPlayerAccessContinuation.getCookies())
        // Only a non-empty value produces a cookie; otherwise the list is empty and the request
        // goes out without it.
        if (!StringUtils.isEmpty(cookieValue)) {
            cookies.add(buildCookie(cookieName, cookieValue!!))
        }
        return cookies
    }

    companion object {
        private lateinit var cookieDomain: String
        private lateinit var cookieName: String

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            cookieDomain = NetworkStateCallback.decodeString("")
            cookieName = NetworkStateCallback.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
