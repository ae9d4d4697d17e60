package presence

import com.netflix.games.social.PresenceStatus
import social.manager.BlockStatus
import java.util.Date

/** A player as the server shows them to [requestingPlayerNGPId]: relationship, handle, avatar, presence and the game played. */
data class PvqResponse(
    val requestingPlayerNGPId: String,
    val playerNGPId: String,
    val blockStatus: BlockStatus,
    val playerName: String?,
    val playerIconUrl: String?,
    val presenceStatus: PresenceStatus,
    val playerPresence: Date?,
    val playerStatusRichPresence: String?,
    val playingGames: List<Int>,
    val mutualFriend: Date? = null,
)
