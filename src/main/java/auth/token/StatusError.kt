/*
 * Wraps a Status and an optional trace id as an AuthResult. Its toString uses a prefix and a
 * separator that the companion's loadStrings sets when the class loads.
 */
package auth.token

import com.netflix.mediaclient.android.app.Status
import formatting.ObjectFieldFormatter

internal data class StatusError(
    val status: Status,
    val traceId: String? = null
) : AuthResult() {
    companion object {
        private lateinit var statusParamName: String
        private lateinit var separator: String
        private lateinit var toStringPrefix: String

        init {
            loadStrings(false)
        }

        @JvmStatic
        fun loadStrings(reload: Boolean) {
            if (reload) {
                loadStrings(false)
            }
            statusParamName = TokenResponse.decode("")
            separator = TokenResponse.decode("")
            toStringPrefix = TokenResponse.decode("")
        }
    }

    /**
     * The status and separator go into the builder first, and appendAndClose then adds traceId and
     * the closing ')'.
     */
    override fun toString(): String = ObjectFieldFormatter.appendAndClose(
        StringBuilder(toStringPrefix)
            .append(status)
            .append(separator),
        traceId,
        ')'
    )
}
