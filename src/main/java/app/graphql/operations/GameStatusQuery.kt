/*
 * Defines the NgpGameStatus query, which takes no variables. In one request it asks for the
 * release status, the sunset date with its warning flag, and the game's id, title and artwork URL.
 * GameStatusAdapter decodes the whole data object into a GameStatusHolder.
 */
package app.graphql.operations

import app.graphql.adapters.GameStatusAdapter
import app.graphql.data.GameStatusHolder
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The game's release status, its sunset notice and its card, as GameStatusAdapter reads them. */
class GameStatusQuery : Query<GameStatusHolder> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<GameStatusHolder> = GameStatusAdapter.obj()

    /**
     * The root field is built directly under the name data on the query type, with no arguments
     * and no selections, while the document itself selects three separate root fields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.schemaType).build()

    companion object {
        const val OPERATION_NAME = "NgpGameStatus"
        const val OPERATION_DOCUMENT = "query NgpGameStatus { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning } " +
            "game { gameId title artwork { url } } }"
    }
}
