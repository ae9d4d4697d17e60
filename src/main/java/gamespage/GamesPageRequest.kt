/*
 * Describes the Apollo query for the games SDK menu page. The GraphQL text, the root field used
 * for parsing and the hashed id all come from the one SELECTIONS list, so they stay in step.
 * Variables go out as an "options" object built from pageCapabilities, then the entity-page
 * variables, with gameCount as the page size and entityCursor as the cursor.
 * SdkMenuPageDataAdapter reads the answer.
 */
package gamespage

import app.graphql.adapters.SdkMenuPageDataAdapter
import app.graphql.adapters2.PageCapabilitiesAdapter
import app.graphql.operations.ENTITY_PAGE_VARIABLES
import app.graphql.operations.rootField
import app.graphql.operations.selectionSetOf
import app.graphql.operations.writeEntityPage
import app.graphql.types.ArtworkParams
import app.graphql.types.PageCapabilities
import app.graphql.types.PinotGamesSdkMenuPageType
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.selections.PinotSectionListPageSelections
import graphql.selections.field
import graphql.selections.on
import graphql.selections.typename
import models.SdkMenuPageData
import okio.ByteString.Companion.encodeUtf8

/** The games menu page: its sections, each with a first page of [gameCount] games. The artwork sizes are held for the caller; the page's selections ask for no sized artwork. */
class GamesPageRequest(
    val gameCount: Int,
    val appSize: ArtworkParams,
    val pinotImageSize: ArtworkParams,
    val pageCapabilities: PageCapabilities,
    val entityCursor: Optional<String?> = Optional.Absent,
) : Query<SdkMenuPageData> {
    /**
     * This is the lowercase hex SHA-256 of the document's UTF-8 bytes, so any change to SELECTIONS
     * or to the variable line gives a new id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The "options" name is written before its value. gameCount is wrapped in Optional.Present so
     * it is always handed on, while entityCursor is passed as given, Absent by default.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("options")
        PageCapabilitiesAdapter.obj().toJson(writer, customScalarAdapters, pageCapabilities)
        writeEntityPage(writer, customScalarAdapters, entityCursor, Optional.Present(gameCount))
    }

    override fun adapter(): Adapter<SdkMenuPageData> = SdkMenuPageDataAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, SELECTIONS)

    companion object {
        const val OPERATION_NAME = "PinotGamesSdkMenuPage"
        // Apart from __typename, the page's fields are asked for only through the fragment on
        // PinotDefaultGamesSdkPage, so an answer of another page type carries just its __typename.
        private val SELECTIONS = listOf(field("pinotGamesSdkMenuPage", PinotGamesSdkMenuPageType.type, typename(),
            on("PinotDefaultGamesSdkPage", PinotSectionListPageSelections.selections),
            args = listOf(CompiledArgument("options", CompiledVariable("options"), false))))
        // The escaped dollar keeps $options literal in the GraphQL text, while
        // ENTITY_PAGE_VARIABLES is interpolated; the string is built once, when the companion is
        // first initialized.
        val OPERATION_DOCUMENT = "query PinotGamesSdkMenuPage(\$options: PinotGamesSdkMenuRequestOptionsInput!, $ENTITY_PAGE_VARIABLES) " +
            selectionSetOf(SELECTIONS)
    }
}
