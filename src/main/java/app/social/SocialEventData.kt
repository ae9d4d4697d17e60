package app.social

/** A real-time social event for [targetPlayerId] (the signed-in player) about [playerId], at [updatedAt]. */
data class SocialEventData(val targetTopic: String, val targetPlayerId: String, val playerId: String, val updatedAt: Long) : ProfileSource, PresenceUpdate {
    override fun getSource(): String = playerId
    override fun playerId(): String = playerId
    override fun timestamp(): Long = updatedAt
}

/** The player an event is about. */
interface ProfileSource { fun getSource(): String }

/** The player and time of a presence change. */
interface PresenceUpdate {
    fun playerId(): String
    fun timestamp(): Long
}

/** The social agent as its event fan-out checks it: events pass only once it is initialized. */
interface LaunchBlock { val isInitialized: Boolean }

/** The social agent's part in the platform's start (initialize with the user agent and the social flag). */
interface SocialSetupListener
