package com.netflix.cl.model

import org.json.JSONObject

enum class AppView {
    UNKNOWN, acceptFriendIconButton, accountSettings, addFriendIconButton, addFriendsButton, blockPlayer, boxArt,
    connectedPlayer, createPublicHandle, declineFriendIconButton, editPublicHandle, errorDialog,
    gameSocialInGamePlayerCard, incomingFriendRequest, learnMoreButton, login, netflixGameMenu, netflixGameUi, nmLanding,
    outgoingFriendRequest, playGameButton, playGameButtonMinimized, privacyPolicy, profilesGate, reportPlayer,
    resumeGameButton, resumeGameButtonMinimized, socialConnectionSettingsIconButton, unblockButton, webView
}

enum class CommandValue { LearnMoreCommand, PlayGameCommand, ResumeGameCommand }

/** Tracking data that a presented or selected view carries into its CL event. */
interface TrackingInfo {
    fun toJSONObject(): JSONObject
}

/** One timed network call of a traced GraphQL request (times in microseconds). */
class NetworkCallEvent(dur: Long, userActionId: String?, ts: Long) : Record("dur,userActionId,ts", dur, userActionId, ts)

enum class NetflixTraceCategory
enum class NetflixTraceEventTypeDataAccess
enum class NetflixTraceEventTypeSample
enum class NetflixTraceEventTypeTiming
enum class NetflixTraceStatus
enum class NetlixAppState
enum class TraceEventFormatTypeX
class DataAccessEventArgs : Data()
class TimingEventArgs : Data()
