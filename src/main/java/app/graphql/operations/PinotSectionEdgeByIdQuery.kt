/*
 * Refetches one section of a page by its edge id, with optional paging of the section's entities.
 * The document text and rootField both derive from PinotSectionEdgeSelections. The variable list
 * reuses ENTITY_PAGE_VARIABLES, and serializeVariables reuses writeEntityPage, both shared with
 * the home page query.
 */
package app.graphql.operations

import app.graphql.adapters.PinotSectionEdgeByIdAdapter
import app.graphql.model.PinotSectionEdgeByIdData
import app.graphql.types.ArtworkParams
import app.graphql.types.QueryType
import app.graphql2.PinotSectionEdgeSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Refreshes one section of a page by its edge id: the edge, its section and the section's entity page. */
class PinotSectionEdgeByIdQuery(
    val sectionEdgeId: String,
    val entityCursor: Optional<String?> = Optional.Absent,
    val firstEntities: Optional<Int?> = Optional.Absent,
) : Query<PinotSectionEdgeByIdData> {
    /** The section-edge fetcher's form: [cursor] pages the section's entities; the artwork sizes are not variables of this document. */
    constructor(cursor: String?, sectionId: String, boxshot: ArtworkParams, appIcon: ArtworkParams) :
        this(sectionId, entityCursor = Optional.presentIfNotNull(cursor))

    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("sectionEdgeId")
        writer.value(sectionEdgeId)
        // Written after sectionEdgeId. The fetcher's constructor wraps the cursor with
        // presentIfNotNull, so a cursor "abc" gives Present("abc"), null gives Absent, and
        // firstEntities stays Absent in that form.
        writeEntityPage(writer, customScalarAdapters, entityCursor, firstEntities)
    }

    override fun adapter(): Adapter<PinotSectionEdgeByIdData> = PinotSectionEdgeByIdAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, PinotSectionEdgeSelections.selections)

    companion object {
        const val OPERATION_NAME = "PinotSectionEdgeById"
        // Built from the selections when the companion is initialised, so it is a val rather than
        // a const.
        val OPERATION_DOCUMENT = "query PinotSectionEdgeById(\$sectionEdgeId: ID!, $ENTITY_PAGE_VARIABLES) " +
            selectionSetOf(PinotSectionEdgeSelections.selections)
    }
}
