/*
 * Describes one list section: relationship type, optional header text, expand policy and player
 * items.
 */
package app.sections

import kotlinx.collections.immutable.ImmutableList
import social.player.PlayerListItem

data class SectionData(
    val sectionType: PlayerRelationship,
    val headerText: String? = null,
    val alwaysExpanded: Boolean = true,
    val items: ImmutableList<PlayerListItem>
)
