/*
 * Builds a games-page GameSection from a Pinot carousel section. It walks the carousel's entity
 * edges and turns each app-icon or box-shot game entity into a GraphQLGame with its artwork,
 * on-press action and tracking data. It then adds the section's header treatment, count and paging
 * info. Entities that aren't games are dropped.
 */
package sectionmapping

import app.catalog.model.EntityData
import app.catalog.model.PinotSectionData
import app.catalog.model.SubGame
import catalog.GameSummary
import catalog.PinotOnPress
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame

/** Maps a server (Pinot) section into the games page's section: its carousel's games, header, count and paging. */
object GameSectionMapper {
    /** The section at [row] of the page of [requestId], known by [sectionCursor]. */
    fun toGameSection(requestId: String, sectionCursor: String, section: PinotSectionData, row: Int): GameSection {
        // This is null when the section has no carousel, which leaves an empty game list, no next
        // page and no end cursor.
        val connection = section.pinotCarouselSection?.entities?.pinotEntityConnection
        // A rank is an index counted after null edges, nodes and entities are removed but before
        // non-games are rejected. So entities [game, non-game, game] give ranks 0 and 2.
        val games = connection?.edges.orEmpty().mapNotNull { it?.node?.pinotUIEntity }
            .mapIndexedNotNull { rank, entity -> toGame(entity, requestId, rank, row, section.loggingData?.trackId) }
        // With no multi-headline treatment, sectionTreatment stays null.
        val header = section.sectionTreatment?.pinotMultiHeadlineSectionTreatmentFragment
        // totalCount prefers the server's logged count and falls back to the number of games kept.
        // hasNextPage is false whenever page info is missing.
        return GameSection(
            sectionCursor = sectionCursor,
            sectionTreatment = header?.let { GameSection.MultiHeadlineSectionTreatment(it.banner?.artwork?.url, it.headline, it.subHeadline) },
            displayString = section.displayString,
            gameList = games,
            totalCount = section.loggingData?.count ?: games.size,
            hasNextPage = connection?.pageInfo?.hasNextPage == true,
            endCursor = connection?.pageInfo?.endCursor,
        )
    }

    /** The game of an app-icon or box-shot entity, with its artwork; null for an entity that isn't a game. */
    private fun toGame(entity: EntityData, requestId: String, rank: Int, row: Int, trackId: Int?): GraphQLGame? {
        // The app-icon treatment is preferred over the box shot for the unified entity and for the
        // artwork.
        val icon = entity.pinotAppIconEntityTreatment
        // When there is no box-shot treatment, the artwork pair stands in for it.
        val boxShot = entity.pinotBoxShotEntityTreatment ?: entity.artworkPair
        // With no unified entity on either treatment, the entity yields null and is dropped from
        // the list.
        val unified = icon?.unifiedEntity ?: boxShot?.unifiedEntity ?: return null
        // A unified entity that isn't a game is dropped in the same way.
        val game = unified.onGame ?: return null
        // The icon image comes first, then the vertical box-shot image. When both are missing, the
        // image list, the artwork url and the tracking key all stay null.
        val artwork = icon?.contextualArtwork?.icon?.basicImage?.image ?: boxShot?.contextualArtwork?.verticalArtwork?.basicImage?.image
        // A missing title becomes an empty string, and a missing sub-game becomes SubGame(null).
        val summary = GameSummary(
            game.gameId, game.title.orEmpty(), null, artwork?.let { listOf(GameSummary.Image(it.url)) },
            GameSummary.Details(unified.subGameInfo?.subGame ?: SubGame(null)), game.unifiedEntityId, null,
        )
        // Only an app-icon entity can carry an on-press action. Box shots pass null.
        return GraphQLGame(
            summary, artwork?.url, icon?.onPress?.let { PinotOnPress(it.anyAction.__typename) },
            GameTrackingInfo(game.gameId, game.unifiedEntityId, requestId, rank, row, trackId, artwork?.key),
        )
    }
}
