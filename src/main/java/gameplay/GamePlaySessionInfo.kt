package gameplay

/** The game-play session a notification belongs to. */
data class GamePlaySessionInfo(val sessionId: String)
