package sections

import kotlinx.collections.immutable.PersistentList
import social.player.SocialPlayer

/** The kind of players a list section holds; it picks their rows. */
enum class SectionType { MyFriend, IncomingInvite, SuggestedFriend, Blocked }

/** One section of a social list screen: its players under an optional header, [maxPlayers] shown at most. */
data class SocialPlayerSection(
    val sectionType: SectionType,
    val headerText: String?,
    val players: PersistentList<SocialPlayer>,
    val maxPlayers: Int,
)
