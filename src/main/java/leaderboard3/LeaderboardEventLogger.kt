/*
 * Reports the start of a leaderboard request by building a LeaderboardEventStarted event and
 * passing it to the shared Logger. The event carries the caller's request UUID, leaderboard name
 * and service type, plus the session ID of the holder given at construction. The companion's
 * decode helper XORs characters with a lazily built key table.
 */
package leaderboard3

import app.auth.login.ServiceHolder
import app.auth.login.ServiceSource
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.LeaderboardService

class LeaderboardEventLogger(serviceHolder: ServiceHolder?) : LeaderboardReporter {
    @JvmField
    val session: ServiceSource? = serviceHolder

    override fun logLeaderboardStarted(
        requestUuid: String,
        requestType: LeaderboardService,
        leaderboardName: String
    ) {
        val event = LeaderboardEventStarted(
            requestUuid,
            leaderboardName,
            requestType,
            (session as ServiceHolder?)?.sessionId
        )
        Logger.logEvent(event)
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /** Reverses the XOR string encoding using a lazily generated key table. */
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    // The +24 offset sets this table's sequence, and every entry stays within 0 to
                    // 62.
                    value = (value + (value xor index) + 24) % 63
                    table[index] = value.toChar()
                }
                keyTable = table
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                result[i] = result[i] + (chars[i].code xor table[i].code)
            }
            return String(result)
        }
    }
}
