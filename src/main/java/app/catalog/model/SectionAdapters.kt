/*
 * Parses Pinot section data: a page's section list, each edge's node, the fields common to all
 * sections, and the part that belongs to one section type. The common fields are read in one pass.
 * Each type-conditioned part is then read by `on`, which checks __typename and rewinds to read the
 * same object again. A reader given to PinotSectionDataAdapter must therefore be able to rewind,
 * as the buffered reader from obj(true) can. Each toJson writes the common fields and then the
 * matching part's fields into the same object, with no nested name.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/** A fragment read only when the object's type is [typename] (an inline `... on` of the document). */
internal fun <T : Any> Adapter<T>.on(typename: String, actual: String, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
    // If actual is not among the fragment's possible types, null is returned and the reader is not
    // touched. For example, on("PinotGallerySection", "PinotListSection", ...) returns null.
    if (!possibleTypes(typename).evaluate(customScalarAdapters.variables(), actual)) return null
    // The caller has already read past the object's fields. Rewinding to the object's start lets
    // the fragment adapter see them all again, and selectName skips the ones it does not list.
    reader.rewind()
    // The fragment adapter reads straight from inside the current object, not through obj(). Each
    // call rewinds on its own, so several `on` calls on one object can run in any order.
    return fromJson(reader, customScalarAdapters)
}

/** `loggingData { trackId count }` of a section. */
object ItemCountAdapter : Adapter<ItemCount> {
    private val RESPONSE_NAMES = listOf("trackId", "count")

    /**
     * Both fields are optional: {"trackId": 7} gives ItemCount(7, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemCount {
        var trackId: Int? = null
        var count: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ItemCount(trackId, count)
    }

    /**
     * Both names are always written, so a count that was missing on read comes back as an explicit
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemCount) {
        writer.name("trackId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
        writer.name("count")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}

/** The `entity` of a PinotSingleItemSection. */
object SingleItemSectionAdapter : Adapter<SingleItemSection> {
    private val RESPONSE_NAMES = listOf("entity")

    /**
     * Fills both the entity and its billboard from the one entity field. Both stay null if there
     * is no entity field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleItemSection {
        var entity: UnifiedEntity2? = null
        var billboard: PinotPlayGameBillboardEntityTreatment? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The entity is first read as a plain map so that two adapters can each read it from
            // the start. A JSON null gives a null map, and continue leaves entity and billboard
            // null.
            @Suppress("UNCHECKED_CAST") val json = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>? ?: continue
            // GameAdapter gets a fresh reader over the map and reads the game's fields.
            entity = GameAdapter.obj().fromJson(json.jsonReader(), customScalarAdapters)
            // A second reader over the same map gives EntityTreatmentsAdapter the whole object
            // again, and only its play-game billboard treatment is kept.
            billboard = EntityTreatmentsAdapter.obj().fromJson(json.jsonReader(), customScalarAdapters).pinotPlayGameBillboardEntityTreatment
        }
        return SingleItemSection(entity, billboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleItemSection) {
        writer.name("entity")
        // Writes entity only, with the buffered, nullable form writing JSON null when there is no
        // entity.
        GameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
}

/** The `entities` connection of a PinotGallerySection. */
object GalleryDataAdapter : Adapter<GalleryData> {
    private val RESPONSE_NAMES = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryData {
        var entities: Entities2? = null
        // obj(true) buffers the entities object before GalleryEntitiesAdapter reads both
        // __typename and the connection fields from it. nullable() turns a JSON null into
        // GalleryData(null).
        while (reader.selectName(RESPONSE_NAMES) == 0) entities = GalleryEntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        return GalleryData(entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryData) {
        writer.name("entities")
        GalleryEntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }

    private object GalleryEntitiesAdapter : Adapter<Entities2> {
        /**
         * Kotlin evaluates the arguments left to right, so the typename is read before
         * PinotEntityConnectionAdapter reads the connection fields from the same object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entities2 =
            Entities2(readTypename(reader, customScalarAdapters), PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters))

        /**
         * __typename comes first, and then the connection's fields are written into the same
         * object under no name of their own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entities2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
        }
    }
}

/** The `entities` connection of a PinotListSection. */
object ListDataAdapter : Adapter<ListData> {
    private val RESPONSE_NAMES = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListData {
        var entities: Entities3? = null
        // This is the same buffered, nullable read as the gallery's, here through
        // EntitiesAdapter2. A JSON null entities gives ListData(null).
        while (reader.selectName(RESPONSE_NAMES) == 0) entities = EntitiesAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        return ListData(entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListData) {
        writer.name("entities")
        EntitiesAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
}

/**
 * The section fragment (on PinotBaseSection): its common fields, then the part of the one section
 * type it is. The section by cursor query reads a carousel through it too.
 */
object PinotSectionDataAdapter : Adapter<PinotSectionData> {
    /**
     * The indexes in this list are the when branches below, so reordering it means renumbering
     * them.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "sectionId", "version", "loggingData", "displayString", "sectionTreatment")

    /**
     * Reads the common fields, then builds only the section part whose type matches __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData {
        var typename: String? = null
        var id: String? = null
        var sectionId: String? = null
        var version: String? = null
        var loggingData: ItemCount? = null
        var displayString: String? = null
        var sectionTreatment: SectionTreatment? = null
        // This first pass reads the common fields. selectName skips the type-specific fields such
        // as entity and entities, and the `on` calls read those later.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> loggingData = ItemCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> sectionTreatment = TreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A section with no __typename fails here with IllegalStateException. A missing id or
        // sectionId throws NullPointerException at its !! below.
        check(typename != null) { "__typename was not found" }
        // Only the parts whose type matches typename are filled. For a PinotListSection, the
        // single-item, carousel and gallery parts are null, and ListDataAdapter rereads the object
        // for entities. pinotZeroItemsSection has no fields of its own, so it is built from the
        // typename alone without a rewind.
        return PinotSectionData(
            __typename = typename,
            id = id!!,
            sectionId = sectionId!!,
            version = version,
            loggingData = loggingData,
            displayString = displayString,
            sectionTreatment = sectionTreatment,
            pinotZeroItemsSection = if (possibleTypes("PinotZeroItemsSection").evaluate(customScalarAdapters.variables(), typename)) PinotZeroItemsSection(typename) else null,
            pinotSingleItemSection = SingleItemSectionAdapter.on("PinotSingleItemSection", typename, reader, customScalarAdapters),
            pinotCarouselSection = EntitiesAdapter.on("PinotCarouselSection", typename, reader, customScalarAdapters),
            pinotGallerySection = GalleryDataAdapter.on("PinotGallerySection", typename, reader, customScalarAdapters),
            pinotListSection = ListDataAdapter.on("PinotListSection", typename, reader, customScalarAdapters),
        )
    }

    /**
     * Writes the common fields in the order that fromJson lists them. Null optional fields are
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("sectionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
        writer.name("version")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("loggingData")
        ItemCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
        writer.name("displayString")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
        writer.name("sectionTreatment")
        TreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)
        // Each non-null section part adds its fields to this same object. A zero-items section
        // adds nothing, because its only field, __typename, is already written above.
        value.pinotSingleItemSection?.let { SingleItemSectionAdapter.toJson(writer, customScalarAdapters, it) }
        value.pinotCarouselSection?.let { EntitiesAdapter.toJson(writer, customScalarAdapters, it) }
        value.pinotGallerySection?.let { GalleryDataAdapter.toJson(writer, customScalarAdapters, it) }
        value.pinotListSection?.let { ListDataAdapter.toJson(writer, customScalarAdapters, it) }
    }
}

/** The `node` of a section edge: a section of one of the types the section fragment knows, else just its __typename. */
object NodeEntity : Adapter<EdgeNode> {
    /**
     * The five section types. A typename outside them leaves the node's section null and keeps
     * only the typename.
     */
    private val SECTION_TYPES = arrayOf("PinotCarouselSection", "PinotGallerySection", "PinotListSection", "PinotSingleItemSection", "PinotZeroItemsSection")

    /**
     * The typename is read first to choose the branch. For a section type, PinotSectionDataAdapter
     * then reads the whole section, __typename included, from this same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdgeNode {
        val typename = readTypename(reader, customScalarAdapters)
        val section = if (possibleTypes(*SECTION_TYPES).evaluate(customScalarAdapters.variables(), typename)) {
            PinotSectionDataAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return EdgeNode(typename, section)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdgeNode) {
        // A known section writes its own __typename, so returning early keeps __typename from
        // being written twice. Otherwise only __typename is written.
        if (value.section != null) return PinotSectionDataAdapter.toJson(writer, customScalarAdapters, value.section)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

/** The PinotSectionListPage fragment of a page: its sections and the page summary's tracking info. */
object PageFragmentAdapter : Adapter<PinotSectionListPage> {
    /**
     * The indexes in this list are the when branches below.
     */
    private val RESPONSE_NAMES = listOf("__typename", "sections", "trackingInfo")

    /**
     * sections and trackingInfo are optional and stay null when absent or JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage {
        var typename: String? = null
        var sections: Connection2? = null
        var trackingInfo: TrackingInfo2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> sections = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> trackingInfo = PinotTrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A page with no __typename fails with IllegalStateException.
        check(typename != null) { "__typename was not found" }
        // The summary wraps only the tracking info, so a page without trackingInfo still gets a
        // summary, holding null.
        return PinotSectionListPage(typename, sections, PinotSectionListPageSummary(trackingInfo))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("sections")
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
        writer.name("trackingInfo")
        // trackingInfo is taken out of the summary and written flat beside sections, which is the
        // shape that fromJson reads back.
        PinotTrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionListPageSummary.trackingInfo)
    }
}
