/*
 * Looks up the presence of several players in one request. The ids list becomes the $ids variable,
 * and the response is a list of outcomes. In each outcome, __typename tells a found NGPPlayer,
 * with its status, last active time and current app, from a not-found or lookup error that names
 * the playerId and gives a localized description.
 */
package app.graphql.operations

import app.graphql.adapters.PlayersAdapter
import app.graphql.data.PlayersHolder
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.types.PlayerOutcomeType
import okio.ByteString.Companion.encodeUtf8

/** The presence (status, last active time, current app) of each player in [ids], or why one was not found. */
class NgpPlayersPresenceQuery(val ids: List<String>) : Query<PlayersHolder> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ids")
        // Written as a JSON array of strings in list order. An empty list writes [], which still
        // satisfies the non-null [ID!]! type.
        StringAdapter.list().toJson(writer, customScalarAdapters, ids)
    }

    override fun adapter(): Adapter<PlayersHolder> = PlayersAdapter.obj()

    /**
     * The field ngpPlayers, typed as a list of player outcomes, with its ids argument bound to the
     * ids variable.
     */
    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "ngpPlayers", CompiledListType(PlayerOutcomeType.type), "ids" to "ids")

    companion object {
        const val OPERATION_NAME = "NgpPlayersPresence"
        const val OPERATION_DOCUMENT =
            "query NgpPlayersPresence(\$ids: [ID!]!) { ngpPlayers(ids: \$ids) { __typename " +
                "... on NGPPlayer { id presence { status activeAt app { type title } } } " +
                "... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } " +
                "... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }"
    }
}
