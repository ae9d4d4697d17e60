/*
 * Returns "player row " plus sectionData.sectionType; the items[index] read still throws for an
 * out-of-range index.
 */
package app.sections

import social.player.PlayerListItem

class PlayerRowDescriber(
    private val items: List<PlayerListItem>,
    private val sectionData: SectionData,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return "player row " + sectionData.sectionType
    }
}
