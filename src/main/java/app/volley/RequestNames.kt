/*
 * Names requests for log lines and turns stored strings into text. describe labels a request by
 * its class or tag, and decrypt XORs each character with a key that is built on first use and then
 * shared.
 */
package app.volley

import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.StringUtils

object RequestNames {
    @JvmField
    var key: CharArray? = null

    private fun typeName(request: NetflixDataRequest): String {
        // Anonymous classes have an empty simple name, so the tag of an HttpsVolleyRequest is
        // tried next; the result is an empty string when neither gives a value.
        val simpleName = request::class.java.simpleName
        if (!StringUtils.isEmpty(simpleName)) {
            return simpleName
        }
        if (request is HttpsVolleyRequest<*>) {
            val v = request.getTag()
            if (v is String) return v
            if (v != null) return v.toString()
        }
        return ""
    }

    @JvmStatic
    fun describe(e: RequestNames, request: NetflixDataRequest): String = e.typeName(request)

    @JvmStatic
    fun decrypt(s: String): String {
        // The modulo keeps every key entry below 63, and an input longer than 32767 characters
        // would index past the end of the key.
        if (key == null) {
            val k = CharArray(32767)
            var x = 3
            for (i in k.indices) {
                x = (x + (x xor i) + 94) % 63
                k[i] = x.toChar()
            }
            key = k
        }
        val k = key!!
        val chars = CharArray(s.length)
        for (i in s.indices) {
            chars[i] = (s[i].code xor k[i].code).toChar()
        }
        return String(chars)
    }
}
