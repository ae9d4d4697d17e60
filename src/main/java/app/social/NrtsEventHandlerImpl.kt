/*
 * Turns real-time subscription signals into social store updates for the signed-in profile.
 * handleNrtsEvent drops signals until isInitialized is true, skips echo topics, and reads the
 * SubscriptionUpdate JSON into a SocialEventData. It keeps the event only if its target player id
 * matches the current profile's ucid. It then picks a SocialEventType from the topic and passes
 * the event to a handler, which launches a coroutine on the dispatcher that calls socialStore.
 * Callers must set userAgent, socialStore and isInitialized before events can have any effect.
 */
package app.social

import android.content.Context
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import app.model.Signal
import app.model.SubscriptionUpdate
import app.talveren.TalveRen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import social.manager.NrtsSession
import social.manager.SocialRepository

class NrtsEventHandlerImpl : RankFetchState {
    val context: Context
    /**
     * Dispatcher that every handler builds its CoroutineScope on; the one-argument constructor
     * supplies Dispatchers.IO.
     */
    private val scope: kotlinx.coroutines.CoroutineDispatcher
    /**
     * These fields are set from outside. With a null userAgent, events are dropped at the profile
     * check; with a null socialStore, the launched store calls do nothing.
     */
    var isInitialized: Boolean = false
    var nrtsSession: NrtsSession? = null
    var socialStore: SocialRepository? = null
    var userAgent: UserAgent? = null
    /**
     * Built on first access from the adapter instance for this handler's context.
     */
    private val socialEventManager: TalveRen by lazy { createSocialApi(this) }

    companion object {
        private const val TAG = "nf_SocialNrtsEventHandlerImpl"
        private fun createSocialApi(handler: NrtsEventHandlerImpl): TalveRen {
            return UpiHandleAvailableAdapter.getInstance(handler.context)
        }
    }

    constructor(context: Context) : this(context, kotlinx.coroutines.Dispatchers.IO)

    constructor(context: Context, scope: kotlinx.coroutines.CoroutineDispatcher) {
        this.context = context
        this.scope = scope
    }

    fun handleNrtsEvent(topic: String, event: Signal) {
        if (!isInitialized) {
            Log.w(TAG, "Not initialized,$topic, $event")
            return
        }
        // Echo topics are dropped before any payload is parsed.
        if (topic.contains("ngp-sdk-echo")) {
            return
        }
        // Only SubscriptionUpdate signals carry a payload; for any other signal eventData stays
        // null and the method ends without action.
        val topicData = event as? SubscriptionUpdate
        var eventData: SocialEventData? = null
        if (topicData != null) {
            val jsonObject: JSONObject = topicData.data.json
            Log.d(TAG, "getNrtsEventData: $jsonObject")
            // targetTopic falls back to the incoming topic, and updatedAt falls back to the
            // current time when the field is absent.
            val targetTopic = jsonObject.optString("targetTopic", topic)
            val targetPlayerId = jsonObject.optString("targetPlayerId")
            val playerId = jsonObject.optString("playerId")
            val updatedAt = jsonObject.optLong("updatedAt", System.currentTimeMillis())
            // optString returns an empty string for a missing key, so both ids must be present.
            // For example, {"playerId":"p1"} with no targetPlayerId leaves eventData null and the
            // event is ignored.
            if (targetPlayerId.length > 0 && playerId.length > 0) {
                eventData = SocialEventData(targetTopic, targetPlayerId, playerId, updatedAt)
            }
        }
        if (eventData != null) {
            // The first constant, in declaration order, whose topicKey appears anywhere in the
            // topic wins, so overlapping keys depend on enum order. If none matches, the result is
            // null and the event reaches the else branch.
            val socialEvent = SocialEventType.values().firstOrNull {
                topic.contains(it.topicKey)
            }
            // Returns silently if there is no user agent or no current profile.
            val currentProfile = userAgent?.currentProfile ?: return

            // Validate this event's profile matches the expected profile
            if (currentProfile.ucid != eventData.targetPlayerId) {
                Log.d(TAG, "got nrtsEvent for wrong profile")
                return
            }

            when (socialEvent) {
                SocialEventType.BLOCKED -> handleBlockedEvent(socialEvent, eventData, currentProfile.profileGuid)
                SocialEventType.UNBLOCKED -> handleUnblockedEvent(eventData, currentProfile.profileGuid)
                SocialEventType.INVITE_RECEIVED -> handleInviteReceivedEvent(socialEvent, eventData, currentProfile.profileGuid)
                SocialEventType.INVITE_ACCEPTED -> handleInviteAcceptedEvent(socialEvent, eventData, currentProfile.profileGuid)
                SocialEventType.INVITE_WITHDRAWN -> handleInviteWithdrawnEvent(eventData, currentProfile.profileGuid)
                SocialEventType.FRIENDSHIP_REMOVED -> handleFriendshipRemovedEvent(socialEvent, eventData, currentProfile.profileGuid)
                // The cast cannot fail here: eventData is non-null only when event was a
                // SubscriptionUpdate.
                SocialEventType.PRESENCE -> handlePresenceEvent(event as SubscriptionUpdate, eventData, currentProfile.profileGuid)
                else -> Log.e(TAG, "Unhandled topic: $socialEvent, $eventData")
            }
        }
    }

    private fun handleBlockedEvent(socialEvent: SocialEventType?, eventData: SocialEventData, profileGuid: String?) {
        Log.d(TAG, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")
        // Each launch uses a new scope with no parent job, so handleNrtsEvent returns before the
        // store update runs and nothing here can cancel it.
        CoroutineScope(scope).launch {
            socialStore?.onPlayerBlocked(profileGuid, eventData)
        }
    }

    private fun handleUnblockedEvent(eventData: SocialEventData, profileGuid: String?) {
        Log.d(TAG, "todo handleUnblockedEvent: $eventData")
    }

    private fun handleInviteReceivedEvent(socialEvent: SocialEventType?, eventData: SocialEventData, profileGuid: String?) {
        Log.d(TAG, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $eventData")
        CoroutineScope(scope).launch {
            socialStore?.onInviteReceived(eventData, profileGuid)
        }
    }

    private fun handleInviteAcceptedEvent(socialEvent: SocialEventType?, eventData: SocialEventData, profileGuid: String?) {
        Log.d(TAG, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $eventData")
        CoroutineScope(scope).launch {
            socialStore?.onInviteAccepted(eventData, profileGuid)
        }
    }

    private fun handleInviteWithdrawnEvent(eventData: SocialEventData, profileGuid: String?) {
        Log.d(TAG, "todo handleInviteWithdrawnEvent: $eventData")
    }

    private fun handleFriendshipRemovedEvent(socialEvent: SocialEventType?, eventData: SocialEventData, profileGuid: String?) {
        Log.d(TAG, "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $eventData")
        CoroutineScope(scope).launch {
            socialStore?.onFriendshipRemoved(eventData, profileGuid)
        }
    }

    private fun handlePresenceEvent(topicData: SubscriptionUpdate, eventData: SocialEventData, profileGuid: String?) {
        Log.d(TAG, "handlePresenceEvent: topicData: $topicData, eventData: $eventData")
        // Any presenceState other than exactly "ONLINE", including a missing one, maps to OFFLINE.
        val status = if (topicData.data.json.optString("presenceState") == "ONLINE") {
            PresenceStatus.ONLINE
        } else {
            PresenceStatus.OFFLINE
        }
        // A presence without a game (an offline player) has no gameId: it goes on as null.
        val gameId = topicData.data.json.optString("gameId").toIntOrNull()
        CoroutineScope(scope).launch {
            socialStore?.onPresenceChanged(profileGuid, eventData, status, gameId)
        }
    }
}
