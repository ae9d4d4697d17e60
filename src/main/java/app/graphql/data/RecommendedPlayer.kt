package app.graphql.data

import app.catalog.model.BlockFields
import app.catalog.model.PlayerFields
import app.catalog.model.PresenceFields
import app.catalog.model.SocialEvidenceFields
import app.catalog.model.UnifiedEntity2

/** An NGPPlayer with its fragment group: name and avatar, status (presence), social evidence, the viewer's block. */
data class RecommendedPlayer(val typename: String, val player: PlayerFields, val presence: PresenceFields, val profile: SocialEvidenceFields, val viewer: BlockFields, val game: UnifiedEntity2)
