/*
 * Defines the query for the current player's entry on a named leaderboard, along with its own Data
 * type and adapter. Apollo sends the document with leaderboardName as the only variable.
 * DataAdapter reads the ngpLeaderboard field through LeaderboardQueryAdapter into Data and writes
 * it back the same way.
 */
package queries

import app.graphql.adapters.LeaderboardQueryAdapter
import app.graphql.operations.rootField
import app.graphql.types.LeaderboardOutcomeType
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8
import yc.Leaderboard3

/** The current player's entry on a leaderboard (or the outcome saying there is none). */
class LeaderboardResponse(val leaderboardName: String) : Query<LeaderboardResponse.Data> {
    /**
     * leaderboard stays null when the field is missing from the answer or is JSON null.
     */
    data class Data(val leaderboard: Leaderboard3?) : Query.Data

    /**
     * The id is the hex SHA-256 of the document, so editing the document changes the id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName").value(leaderboardName)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "ngpLeaderboard", LeaderboardOutcomeType.type, "leaderboardName" to "leaderboardName")

    object DataAdapter : Adapter<Data> {
        // selectName returns the matched name's position in this list, so 0 means ngpLeaderboard.
        private val RESPONSE_NAMES = listOf("ngpLeaderboard")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var leaderboard: Leaderboard3? = null
            // The loop reads values while selectName returns 0 and stops on anything else. The
            // nullable wrapper turns a JSON null into a null leaderboard instead of a failure.
            while (reader.selectName(RESPONSE_NAMES) == 0) leaderboard = LeaderboardQueryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            return Data(leaderboard)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpLeaderboard")
            // The same nullable wrapper writes a JSON null when leaderboard is null, so toJson
            // mirrors fromJson.
            LeaderboardQueryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.leaderboard)
        }
    }

    companion object {
        const val OPERATION_NAME = "LeaderboardCurrentPlayerEntry"
        const val OPERATION_DOCUMENT = "query LeaderboardCurrentPlayerEntry(\$leaderboardName: String!) { " +
            "ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename " +
            "... on NGPLeaderboard_Entry { rank score value player { __typename ... on NGPPlayer { id identity { handle { value } } } } } } } } }"
    }
}
