/*
 * Declares immutable data classes for the fields of the catalog and discovery responses, and each
 * gets equals, hashCode and copy from being a data class. Classes refer to one another by
 * property, so a page's data is a tree: a connection holds edges, an edge holds a node, and a node
 * holds a section. Only ContentBlock adds members of its own. EntityData is the one class here
 * that implements Apollo's Fragment.Data, so it can stand as a fragment's data.
 */
package app.catalog.model

import app.graphql.model.LogoutSuccess
import app.graphql.types.DetailsPageType

/** Response data classes of the Pinot/discovery fragments that their adapters build. */
data class AchievementOwnerRecord(val typename: String, val unlocked: OnNgpAchievementUnlocked?, val locked: AchievementLocked?)

data class AchievementLocked(val hidden: Boolean?)

/**
 * packageName is the only required field. Memory, SDK version, size, processor count and the store
 * link may each be null.
 */
data class AppRequirements(
  val minMemoryGb: Int?, val minSdkVersion: Int?, val packageSizeInMb: Int?, val numProcessors: Int?,
  val packageName: String, val appStoreUrl: String?,
)

data class Banner(val artwork: Artwork?)

data class ArtworkPair(val unifiedEntity: UnifiedEntity2?, val contextualArtwork: ContextualArtwork?)

data class ButtonData(val typename: String, val displayString: String?, val onPress: OnPress2)

data class ButtonWrapper(val typename: String, val pinotButton: PinotButton)

data class AnyAction(val __typename: String)

/**
 * edges can be null, and so can any single edge in it. pageInfo and totalCount are always present.
 */
data class Connection2(val totalCount: Int, val edges: List<app.graphql.model.PinotSectionEdge?>?, val pageInfo: PageInfo2)

data class ConnectionEdge(val id: String, val cursor: String, val node: EdgeNode?)

data class EdgeNode(val __typename: String, val section: PinotSectionData?)

/**
 * PageInfo2, PageInfo3 and EndCursorPageInfo differ only in what they keep. PageInfo2 keeps both
 * cursors, PageInfo3 drops startCursor, and EndCursorPageInfo keeps only hasNextPage and
 * endCursor.
 */
data class PageInfo2(val startCursor: String?, val endCursor: String?, val hasNextPage: Boolean, val hasPreviousPage: Boolean)

data class PageInfo3(val endCursor: String?, val hasNextPage: Boolean, val hasPreviousPage: Boolean)

data class EndCursorPageInfo(val hasNextPage: Boolean, val endCursor: String?)

/** The PinotEntityConnection fragment: one page of a section's entities, their total count and the page info. */
data class ContentBlock(val edges: List<Edge2?>?, val pageInfo: PageInfo3, val totalCount: Int) {
  /** The page's entries and the connection's total, as ListSizeChecks reads them. */
  @JvmField val items: List<Edge2?>? = edges
  @JvmField val maxItems: Int = totalCount
}

data class Edge2(val cursor: String, val node: PinotUiNode?)

data class CarouselData(val entities: Entities?)

data class GalleryData(val entities: Entities2?)

data class ListData(val entities: Entities3?)

/** The section's entity, read as the game and as its play-game billboard (the current game's buttons). */
data class SingleItemSection(val entity: UnifiedEntity2?, val billboard: PinotPlayGameBillboardEntityTreatment? = null)

data class PinotZeroItemsSection(val __typename: String)

data class ItemCount(val trackId: Int?, val count: Int?)

data class PinotSectionListPageSummary(val trackingInfo: TrackingInfo2?)

/**
 * There is one nullable slot per entity treatment, and only the slots that the response fills are
 * set. As Fragment.Data, it can be returned by a fragment adapter.
 */
data class EntityData(
  val __typename: String,
  val pinotAppIconEntityTreatment: PinotAppIconEntityTreatment?,
  val pinotBoxShotEntityTreatment: ArtworkPair?,
  val artworkPair: ArtworkPair?,
  val pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment?,
) : com.apollographql.apollo3.api.Fragment.Data

data class PinotAppIconEntityTreatment(val unifiedEntity: UnifiedEntity2?, val onPress: OnPress2?, val contextualArtwork: IconWrapper?)

data class PinotPlayGameBillboardEntityTreatment(val displayString: String?, val loggingData: LoggingData?, val buttons: List<ButtonWrapper?>?)

data class PinotArtworkSection(val artwork: Artwork?)

data class IconWrapper(val icon: Icon?)

data class ImageField(val image: Artwork?)

data class GameEntityTrackingInfo(val gameId: String?, val gameUnifiedEntityId: String?)

data class GameInfo(val gameId: Int, val title: String?)

data class IdOnly(val id: String)

data class PinotFullHandle(val fullHandle: String?)

data class MessageResponse(val message: String)

data class OwnerProfiles(val ownerGuid: String, val profiles: List<LogoutSuccess>)

/**
 * orientationMetadata defaults to null, so code that builds a header without it gets null rather
 * than an empty list.
 */
data class SectionHeader(val typename: String, val id: String, val banner: Banner?, val headline: String?, val subHeadline: String?,
    val orientationMetadata: List<PinotHeroImageWithOrientationImpl?>? = null)

/**
 * A success carries the submitted statValue and the aggregatedStatValue. The two error classes
 * carry the same stat name and an optional message.
 */
data class SubmitStatSuccess(val statDefinitionName: String, val statValue: Int, val aggregatedStatValue: Int)

data class UnknownStatError(val statDefinitionName: String, val message: String?)

data class ArchivedStatError(val statDefinitionName: String, val message: String?)

data class OnGame(val gameId: Int, val detailsPageType: DetailsPageType, val unifiedEntityId: String, val title: String?, val tags: List<Tag?>?)

data class Tag(val displayName: String?)

data class SubGame(val universalDeeplink: String?)
