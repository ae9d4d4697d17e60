package app.drm.cipher

import agent.ConnectionState
import android.content.Context
import app.volley.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import drm.error.ErrorReporter

/** The license agent's MSL callbacks; also the decoder of its hidden strings. */
class AuthErrorRetryBlock(
    context: Context, userAgent: UserAgent, network: NetworkAgent, errorReporter: ErrorReporter, connection: ConnectionState,
) : KeyCryptoFactory(context, userAgent, network, errorReporter, connection) {
    companion object {
        /** Decoder of hidden strings; with no key it gives its input back. */
        @JvmStatic
        fun decode(s: String): String = s
    }
}
