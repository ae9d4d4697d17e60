package app.auth.login

import com.netflix.mediaclient.service.NetflixPlatformProvider

/** The game session: the id the client logs stamp on their events. */
class ServiceHolder(@JvmField val sessionId: String = NetflixPlatformProvider.gamePlaySessionId) : ServiceSource {
    companion object {
        /** Hidden-string decoder; the strings are stripped, so it returns its input. */
        @JvmStatic
        fun decode(value: String): String = value
    }
}
