/*
 * Fetches the games home page. The variables are options plus two optional entity-paging values,
 * which default to Optional.Absent. Both the document text and rootField are built from
 * GamesSdkHomePageQuerySelections, so the text and the compiled field come from one source. The
 * paging variables are declared through ENTITY_PAGE_VARIABLES and written through writeEntityPage,
 * both shared with the section-edge query.
 */
package app.graphql.operations

import app.catalog.query.DiscoveryHomeData
import app.graphql.adapters.DiscoveryHomeDataAdapter
import app.graphql.adapters2.PageInfoAdapter
import app.graphql.types.ArtworkParams
import app.graphql.types.PinotGamesSdkHomeRequestOptionsInput
import app.graphql.types.QueryType
import app.graphql2.GamesSdkHomePageQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The games home page: its sections (each with a first page of entities) and the global assets' artwork. */
class PinotGamesSdkHomePageQuery(
    val options: PinotGamesSdkHomeRequestOptionsInput,
    val entityCursor: Optional<String?> = Optional.Absent,
    val firstEntities: Optional<Int?> = Optional.Absent,
) : Query<DiscoveryHomeData> {
    /** The home fetcher's form; the game key and artwork sizes are not variables of this document. */
    constructor(options: PinotGamesSdkHomeRequestOptionsInput, gameKey: String?, boxshot: ArtworkParams, appIcon: ArtworkParams) : this(options)

    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("options")
        // options is non-null in the document and is written first as an object, then the paging
        // variables follow through writeEntityPage.
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, options)
        writeEntityPage(writer, customScalarAdapters, entityCursor, firstEntities)
    }

    override fun adapter(): Adapter<DiscoveryHomeData> = DiscoveryHomeDataAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, GamesSdkHomePageQuerySelections.selections)

    companion object {
        const val OPERATION_NAME = "PinotGamesSdkHomePage"
        // A val rather than a const because the text is built at run time from the selections. It
        // is built once, when the companion is initialised, and id() hashes it again on each call.
        val OPERATION_DOCUMENT = "query PinotGamesSdkHomePage(\$options: PinotGamesSdkHomeRequestOptionsInput!, $ENTITY_PAGE_VARIABLES) " +
            selectionSetOf(GamesSdkHomePageQuerySelections.selections)
    }
}
