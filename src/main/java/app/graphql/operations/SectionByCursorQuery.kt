/*
 * Fetches one page of a section by its cursor. The GraphQL document is built at run time from the
 * compiled selections in SELECTIONS rather than kept as a fixed string. selectionSetOf turns those
 * selections into text, ENTITY_PAGE_VARIABLES adds the optional entity-page variables to the
 * header, and writeEntityPage sends only the ones that are present. The same SELECTIONS list also
 * feeds rootField, so the text that is sent and the compiled field tree come from one source.
 */
package app.graphql.operations

import app.graphql.adapters.PinotSectionByCursorQueryAdapter
import app.graphql.models.PinotSectionByCursorQuery
import app.graphql.types.ArtworkParams
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.selections.PinotSectionSelections
import graphql.selections.field
import graphql.selections.on
import graphql.selections.typename
import okio.ByteString.Companion.encodeUtf8

/** The next page of a carousel section, from the section's cursor. */
class SectionByCursorQuery(
    val cursor: String,
    val entityCursor: Optional<String?> = Optional.Absent,
    val firstEntities: Optional<Int?> = Optional.Absent,
) : Query<PinotSectionByCursorQuery> {
    /** The discovery fetcher's form: [entryLimit] entities per page; the locale and artwork sizes are not variables of this document. */
    constructor(cursor: String, locale: String?, entryLimit: Int, appIconArgs: ArtworkParams, boxartArgs: ArtworkParams) :
        this(cursor, firstEntities = Optional.Present(entryLimit))

    /**
     * OPERATION_DOCUMENT embeds PinotSectionSelections, so changing those shared selections also
     * changes this id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("cursor")
        writer.value(cursor)
        // cursor is always written, while entityCursor and firstEntities are written only when
        // Present, so the defaults send just cursor. Example: the discovery constructor with
        // entryLimit 10 sends cursor plus first_entities 10, and no entityCursor.
        writeEntityPage(writer, customScalarAdapters, entityCursor, firstEntities)
    }

    override fun adapter(): Adapter<PinotSectionByCursorQuery> = PinotSectionByCursorQueryAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, SELECTIONS)

    companion object {
        const val OPERATION_NAME = "PinotSectionByCursor"
        // SELECTIONS must stay declared above OPERATION_DOCUMENT, because companion properties are
        // initialised in declaration order and the document reads this list.
        private val SELECTIONS = listOf(field("pinotSectionByCursor", ObjectType.Builder("PinotSection").build(),
            typename(), on("PinotCarouselSection", PinotSectionSelections.selections),
            args = listOf(CompiledArgument("cursor", CompiledVariable("cursor"), false))))
        val OPERATION_DOCUMENT = "query PinotSectionByCursor(\$cursor: String!, $ENTITY_PAGE_VARIABLES) " + selectionSetOf(SELECTIONS)
    }
}
