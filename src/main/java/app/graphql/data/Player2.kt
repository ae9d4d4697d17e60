/*
 * Player record holding a type name plus non-null fragments for the player, presence,
 * RecommendedPlayer details, social-evidence extras and block summary.
 */
package app.graphql.data

import app.catalog.model.BlockFields
import app.catalog.model.PlayerFields
import app.catalog.model.PresenceFields
import app.catalog.model.SocialEvidenceFields

data class Player2(val typename: String, val player: PlayerFields, val presence: PresenceFields, val details: RecommendedPlayer, val extras: SocialEvidenceFields, val summary: BlockFields)
