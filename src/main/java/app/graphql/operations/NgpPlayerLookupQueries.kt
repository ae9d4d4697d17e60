/*
 * Builds the shared player selection text and two lookup queries that use it. PLAYER_FRAGMENTS
 * turns five selection objects into inline fragments on NGPPlayer, and PLAYER_OUTCOME adds two
 * error branches around them. NgpPlayerQuery sends one NGPPlayerInput and NgpPlayersQuery sends a
 * list of ids; both embed PLAYER_OUTCOME after their root field. These values are computed at
 * initialization, so the documents and their hashed ids follow any change in the selection
 * objects.
 */
package app.graphql.operations

import app.graphql.adapters.PlayerFieldAdapter
import app.graphql.adapters.PlayersDataAdapter
import app.graphql.adapters2.IdHandleAdapter
import app.graphql.types.NGPPlayerInput
import app.graphql.types.PlayerOutcomeType
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import graphql.selections.BlockSelections
import graphql.selections.PlayerAvatarSelections
import graphql.selections.PlayerNameSelections
import graphql.selections.PlayerStatusSelections
import graphql.selections.SocialEvidenceSelections
import model.PlayersData
import models.PlayerField
import okio.ByteString.Companion.encodeUtf8

/** An NGPPlayer's fragment group: name, avatar, status, social evidence, block. */
internal val PLAYER_FRAGMENTS = listOf(PlayerNameSelections.selections, PlayerAvatarSelections.selections, PlayerStatusSelections.selections,
    SocialEvidenceSelections.selections, BlockSelections.selections).joinToString(" ") { "... on NGPPlayer " + selectionSetOf(it) }

/** An NGPPlayer outcome: the player's fragment group or why it was not found. */
internal val PLAYER_OUTCOME = "{ __typename $PLAYER_FRAGMENTS " +
    listOf("NGPPlayerNotFoundError", "NGPPlayerLookupError").joinToString(" ") { "... on $it { __typename playerId localizedDescription { value } }" } + " }"

/** One player looked up by id or handle (find a player by handle). */
class NgpPlayerQuery(val input: NGPPlayerInput) : Query<PlayerField> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        // IdHandleAdapter writes the NGPPlayerInput under input, matching the required $input
        // variable.
        IdHandleAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<PlayerField> = PlayerFieldAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "ngpPlayer", PlayerOutcomeType.type, "input" to "input")

    companion object {
        const val OPERATION_NAME = "NgpPlayer"
        val OPERATION_DOCUMENT = "query NgpPlayer(\$input: NGPPlayerInput!) { ngpPlayer(input: \$input) $PLAYER_OUTCOME }"
    }
}

/** The players of [ids] with their fragment group (a friend's profile). */
class NgpPlayersQuery(val ids: List<String>) : Query<PlayersData> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ids")
        // The ids are written as a JSON array of strings. An empty list is still written, as an
        // empty array, and the document types the variable as [ID!]!.
        StringAdapter.list().toJson(writer, customScalarAdapters, ids)
    }

    override fun adapter(): Adapter<PlayersData> = PlayersDataAdapter.obj()

    /**
     * CompiledListType marks ngpPlayers as returning a list of the same outcome type that
     * NgpPlayerQuery uses singly, and the ids argument is bound to the ids variable.
     */
    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "ngpPlayers", CompiledListType(PlayerOutcomeType.type), "ids" to "ids")

    companion object {
        const val OPERATION_NAME = "NgpPlayers"
        val OPERATION_DOCUMENT = "query NgpPlayers(\$ids: [ID!]!) { ngpPlayers(ids: \$ids) $PLAYER_OUTCOME }"
    }
}
