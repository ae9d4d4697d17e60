/*
 * Turns the results of social API calls, and a snapshot of the local social database, into CL
 * events and sends each one through Logger.logEvent. The listFriends and getPresence paths share
 * one shape. Each unpacks the untyped NetflixResult data, takes the error code and message from
 * Globals.slotOperations, and reads offline state through appContext. Each then attaches the
 * game-play session id. mapPresenceStatus is the shared converter from the game's presence enum to
 * the CL one, used by both the presence event and the database summary.
 */
package games.social.log

import android.content.Context
import app.zenvadex.Globals
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.json.JSONException
import org.json.JSONObject

class SocialEventReporter(val appContext: Context) :
SocialEventTarget {
    companion object {
        /**
         * Map the presence status to what CL will understand.
         */
        @JvmStatic
        fun mapPresenceStatus(status: com.netflix.games.social.PresenceStatus?): com.netflix.cl.model.game.PresenceStatus {
            // Only ONLINE maps to online; every other value, including null, becomes notAvailable.
            return when (status) {
                com.netflix.games.social.PresenceStatus.ONLINE -> com.netflix.cl.model.game.PresenceStatus.online
                else -> com.netflix.cl.model.game.PresenceStatus.notAvailable
            }
        }
    }

    /**
     * Log the social.listFriends endEvent
     * @param startTime The time when listFriends was called.
     * @param apiResult The result of the listFriends method call.
     * @param requestUUID A per-method call unique identifier.
     */
    fun logListFriends(
        startTime: Long,
        apiResult: NetflixResult<*>,
        requestUUID: String?
    ) {
        // Null data gives an empty id array. Data that is not an Iterable fails the cast, and an
        // element that is not a Profile fails when playerId is read. Example: two profiles give an
        // array of their two player ids, in iteration order.
        @Suppress("UNCHECKED_CAST")
        val listFriendsResult = (apiResult.data as Iterable<Profile>?)?.map { p -> p.playerId }?.toTypedArray() ?: emptyArray()
        val socialOperations = Globals.slotOperations
        val event = SocialListFriendsEnd(
            listFriendsResult,
            null,
            socialOperations.isOffline(appContext),
            1,
            socialOperations.errorCodeString(apiResult.error),
            socialOperations.errorMessage(apiResult.error),
            startTime,
            requestUUID,
            NetflixPlatformProvider.getGamePlaySessionId()
        )

        Logger.logEvent(event)
    }

    /**
     * Log the social.summarizeSocialDb
     */
    fun logSummarizeSocialDb(socialEntries: List<SocialPlayerEntry>) {
        // Each entry becomes one record, in list order. An empty list still logs an event, with an
        // empty array.
        val socialDb = socialEntries.map {
            // Branches follow the relationship enum's declaration order.
            val status = when (it.relationship.ordinal) {
                // Matching on ordinal ties the result to constant positions, so reordering or
                // inserting constants changes the status without any error. Ordinals 0 and 1 both
                // give notConnected, 3 and 4 both give inviteReceived, and anything above 6 throws
                // NoWhenBranchMatchedException.
                0, 1 -> FriendshipStatus.notConnected
                2 -> FriendshipStatus.inviteSent
                3, 4 -> FriendshipStatus.inviteReceived
                5 -> FriendshipStatus.connected
                6 -> FriendshipStatus.blocked
                else -> throw NoWhenBranchMatchedException()
            }
            // Record fields are playerId, status, handle, mapped presence, then the entry id.
            SocialDbRecord(it.playerId, status, it.handle, mapPresenceStatus(it.presence), it.id)
        }.toTypedArray()

        val event = SummarizeSocialDB(
            socialDb,
            NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(event)
    }

    /**
     * Log the social.getPresence endEvent
     * @param startTime The time when getPresence was called.
     * @param apiResult The result of the getPresence method call.
     * @param requestUUID A per-method call unique identifier.
     */
    fun logGetPresence(
        startTime: Long,
        apiResult: NetflixResult<*>,
        requestUUID: String?
    ) {
        @Suppress("UNCHECKED_CAST")
        val presenceData: Map<String, *>? =
            (apiResult.data as Map<String, *>?)
        // Keys are the player ids from the result map and values are CL presence statuses; a
        // missing presence maps to notAvailable. Every value must be a non-null
        // PresenceInfoResult, otherwise the cast throws an exception that the JSONException catch
        // does not stop.
        val mapResult = JSONObject()
        try {
            presenceData?.forEach { entry ->
                mapResult.putOpt(
                    entry.key,
                    mapPresenceStatus((entry.value as PresenceInfoResult).presence?.status)
                )
            }
        } catch (e: JSONException) {
            // Entries added before the failure stay in mapResult, and the event is still logged.
            Log.b("", "Could not build json object", e)
        }

        val event = SocialGetPresenceEnd(
            mapResult,
            null,
            Globals.slotOperations.isOffline(appContext),
            1,
            Globals.slotOperations.errorCodeString(apiResult.error),
            Globals.slotOperations.errorMessage(apiResult.error),
            startTime,
            requestUUID,
            NetflixPlatformProvider.getGamePlaySessionId()
        )

        Logger.logEvent(event)
    }
}
