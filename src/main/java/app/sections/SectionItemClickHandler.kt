/*
 * Wraps a (SocialPlayer, Int) callback as a String function: the String is ignored, the entry is
 * cast to MyFriendItem, and its socialPlayer is passed on with the stored index.
 */
package app.sections

import social.player.MyFriendItem
import social.player.PlayerListItem
import social.player.SocialPlayer

internal class SectionItemClickHandler(
    private val action: (SocialPlayer, Int) -> Unit,
    private val sectionData: PlayerListItem,
    private val index: Int,
) : Function1<String, Unit> {
    override fun invoke(key: String) {
        action.invoke((sectionData as MyFriendItem).socialPlayer, index)
    }
}
