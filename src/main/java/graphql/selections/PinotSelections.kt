/*
 * Gives the field helpers used across the selection files, and the discovery fragment trees nested
 * from page down to entity. The section list page holds section edges, each edge holds a section,
 * and list-like sections hold an entity connection whose edges hold the UI entity treatments.
 * Leaves are custom scalars named after their GraphQL type and typed kotlin.Any, and object types
 * are built from their name only. Each object builds its list once, when first used; entities
 * alone is built lazily, at first read.
 */
package graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

// The discovery fragments' compiled selections, each with the fields its response adapter reads
// (app/catalog/model), so the documents printed from them ask for exactly what is parsed.

private fun scalar(name: String): CompiledType = CustomScalarType(name, "kotlin.Any")
private fun type(name: String): CompiledType = ObjectType.Builder(name).build()
/**
 * nn and list wrap in the order called: type("Tag").list() is a nullable list of nullable Tag,
 * while scalar("Int").nn() is a non-null Int.
 */
private fun CompiledType.nn(): CompiledType = CompiledNotNullType(this)
private fun CompiledType.list(): CompiledType = CompiledListType(this)

/**
 * The selections vararg is copied into a list. Because args follows it, callers must pass args by
 * name, and a field given none gets an empty argument list.
 */
internal fun field(name: String, type: CompiledType, vararg selections: CompiledSelection, args: List<CompiledArgument> = emptyList()): CompiledField =
    CompiledField.Builder(name, type).arguments(args).selections(selections.toList()).build()

/**
 * possibleTypes defaults to the type condition alone; a fragment on an interface such as
 * PinotBaseSection passes the concrete types instead.
 */
internal fun on(typeCondition: String, selections: List<CompiledSelection>, possibleTypes: List<String> = listOf(typeCondition)): CompiledFragment =
    CompiledFragment.Builder(typeCondition, possibleTypes).selections(selections).build()

/**
 * Yields __typename and the fragment as two list items, which callers spread into a field's
 * selections.
 */
private fun typenameAnd(typeCondition: String, selections: List<CompiledSelection>) = listOf(typename(), on(typeCondition, selections))
internal fun typename() = field("__typename", scalar("String").nn())
private fun string(name: String) = field(name, scalar("String"))
private val url = listOf(string("url"), string("key"))
/**
 * An image is __typename plus an "image" object holding url and key, both nullable strings.
 */
private val image = listOf(typename(), field("image", type("Image"), *url.toTypedArray()))
private val onPress = field("onPress", type("PinotAction"), typename())

/**
 * The Game fields shared by the entity treatments and the single-item section: ids, title, tag
 * names and the sub-game deeplink, under __typename.
 */
private val game = typenameAnd("Game", listOf(
    field("gameId", scalar("Int").nn()), field("detailsPageType", scalar("DetailsPageType").nn()),
    field("unifiedEntityId", scalar("ID").nn()), string("title"), field("tags", type("Tag").list(), string("displayName")),
    field("subGame", type("SubGame"), string("universalDeeplink"))))

/** PinotAppIconEntityTreatment (EntityCardAdapter). */
internal val appIconEntity = listOf(
    field("unifiedEntity", type("UnifiedEntity"), *game.toTypedArray()), onPress,
    field("contextualArtwork", type("PinotContextualArtwork"), field("icon", type("PinotArtwork"), *image.toTypedArray())))

/**
 * Shared unchanged by the box-shot and the standard box-shot treatments.
 */
private val boxshotEntity = listOf(
    field("unifiedEntity", type("UnifiedEntity"), *game.toTypedArray()),
    field("contextualArtwork", type("PinotContextualArtwork"), field("verticalArtwork", type("PinotArtwork"), *image.toTypedArray())))

/**
 * Of the buttons, only those of type PinotHawkinsButton have their display string and onPress
 * asked for; any other button gives only __typename.
 */
private val billboardEntity = listOf(
    string("displayString"), field("loggingData", type("PinotEntityLoggingData"), string("impressionToken")),
    field("buttons", type("PinotButton").list(), typename(),
        on("PinotHawkinsButton", listOf(typename(), string("displayString"), onPress))))

/** The PinotUIEntity fragment (EntityTreatmentsAdapter): the entity treatments the menu draws. */
object UiEntityTypeSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(typename(),
        on("PinotAppIconEntityTreatment", appIconEntity), on("PinotBoxShotEntityTreatment", boxshotEntity),
        on("PinotStandardBoxshotEntityTreatment", boxshotEntity), on("PinotPlayGameBillboardEntityTreatment", billboardEntity))
}

/** A PinotEntityConnection (PinotEntityConnectionAdapter): its total count, its edges' entities and the page info. */
object SlotFetcher {
    /**
     * Each edge's node spreads the UI entity selections, so which fields it carries depends on the
     * entity's treatment type.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(field("totalCount", scalar("Int").nn()),
        field("edges", type("PinotEntityEdge").list(), field("cursor", scalar("String").nn()),
            field("node", type("PinotUIEntity"), *UiEntityTypeSelections.selections.toTypedArray())),
        field("pageInfo", type("PageInfo").nn(), string("endCursor"), field("hasNextPage", scalar("Boolean").nn()),
            field("hasPreviousPage", scalar("Boolean").nn())))
}

/** PinotMultiHeadlineSectionTreatment (SectionHeaderAdapter). */
object MultiHeadlineSectionSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(typename(), field("id", scalar("ID").nn()),
        field("banner", type("PinotArtworkBanner"), field("artwork", type("Image"), *url.toTypedArray())), string("headline"), string("subHeadline"),
        field("orientationMetadata", type("PinotHeroImageWithOrientation").list(), string("orientation"), field("showScrimAtTop", scalar("Boolean"))))
}

/**
 * Lazy, so SlotFetcher's list exists when this is first read. The page of entities is set by the
 * entityCursor and first_entities variables, and this one field instance is shared by the
 * carousel, gallery and list sections.
 */
private val entities by lazy { field("entities", type("PinotEntityConnection"), *typenameAnd("PinotEntityConnection", SlotFetcher.selections).toTypedArray(),
    args = listOf(CompiledArgument("after", CompiledVariable("entityCursor"), false), CompiledArgument("first", CompiledVariable("first_entities"), false))) }

/** The section fragment on PinotBaseSection (PinotSectionDataAdapter). */
object PinotSectionSelections {
    /**
     * A PinotSingleItemSection asks for one entity with the Game fields and, for a billboard
     * treatment, the billboard fields. Carousel, gallery and list sections add the shared entities
     * field. Other sections get only the common fields.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(typename(), field("id", scalar("ID").nn()), field("sectionId", scalar("String").nn()),
        string("version"), field("loggingData", type("PinotSectionLoggingData"), field("trackId", scalar("Int")), field("count", scalar("Int"))),
        string("displayString"), field("sectionTreatment", type("PinotSectionTreatment"), typename(),
            on("PinotMultiHeadlineSectionTreatment", MultiHeadlineSectionSelections.selections)),
        on("PinotSingleItemSection", listOf(field("entity", type("UnifiedEntity"), *game.toTypedArray(), on("PinotPlayGameBillboardEntityTreatment", billboardEntity)))),
        on("PinotCarouselSection", listOf(entities)), on("PinotGallerySection", listOf(entities)), on("PinotListSection", listOf(entities)))
}

/** The PinotSectionEdge fragment (IdCursorNodeAdapter): the edge and the section it holds. */
object PinotSectionEdgeFieldSelections {
    /**
     * The node's fragment is on the PinotBaseSection interface, so its five concrete section types
     * are listed as possible types.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(field("id", scalar("ID").nn()), field("cursor", scalar("String").nn()),
        field("node", type("PinotSection"), typename(), on("PinotBaseSection", PinotSectionSelections.selections,
            listOf("PinotCarouselSection", "PinotGallerySection", "PinotListSection", "PinotSingleItemSection", "PinotZeroItemsSection"))))
}

/** The PinotSectionListPage fragment (PageFragmentAdapter): a page's sections and its tracking info. */
object PinotSectionListPageSelections {
    /**
     * trackingInfo's gameId and gameUnifiedEntityId are asked for only on
     * PinotGamesSdkPageTrackingInfo, while requestId is asked for on any tracking type.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(typename(),
        field("sections", type("PinotSectionConnection"), field("totalCount", scalar("Int").nn()),
            field("edges", type("PinotSectionEdge").list(), *typenameAnd("PinotSectionEdge", PinotSectionEdgeFieldSelections.selections).toTypedArray()),
            field("pageInfo", type("PageInfo").nn(), string("startCursor"), string("endCursor"),
                field("hasNextPage", scalar("Boolean").nn()), field("hasPreviousPage", scalar("Boolean").nn()))),
        field("trackingInfo", type("PinotPageTrackingInfo"), typename(), field("requestId", scalar("String").nn()),
            on("PinotGamesSdkPageTrackingInfo", listOf(string("gameId"), string("gameUnifiedEntityId")))))
}
