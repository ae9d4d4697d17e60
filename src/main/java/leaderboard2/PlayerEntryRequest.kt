/*
 * Fetches the current player's entry on a leaderboard's previous occurrence by sending a variant
 * of LeaderboardResponse's query. The private Previous query renames the operation and its root
 * field in the document text, and DataAdapter reads the leaderboard from that renamed root through
 * LeaderboardQueryAdapter. fetchPlayerEntry then maps the root's and the entry node's __typename
 * to a ResultCode and builds an entry item only when the code is OK.
 */
package leaderboard2

import app.graphql.adapters.LeaderboardQueryAdapter
import app.graphql.operations.rootField
import app.graphql.types.LeaderboardEntryNotFoundErrorType
import app.graphql.types.LeaderboardOutcomeType
import app.graphql.types.NGPLeaderboard
import app.graphql.types.NGPLeaderboardNotFoundErrorType
import app.graphql.types.NgpLeaderboardEntryType
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.mediaclient.service.user.UserAgent
import graphql.artwork.extractTraceId
import models.LeaderboardEntryItem
import okio.ByteString.Companion.encodeUtf8
import queries.LeaderboardResponse
import results.CurrentPlayerEntryResult
import results.ResultCode

/** The current player's entry on a leaderboard's previous occurrence: [CurrentPlayerEntryRequest]'s request and codes on that root. */
class PlayerEntryRequest(val userAgent: UserAgent, val requestUuid: String, val leaderboardName: String) {
    internal suspend fun fetchPlayerEntry(): CurrentPlayerEntryResult {
        val response = userAgent.graphQLRepository.execute(Previous(leaderboardName), requestUuid = requestUuid)
        val leaderboard = response.dataAssertNoErrors.leaderboard
        val node = leaderboard?.summary?.node
        val entry = node?.entry
        // Checks run in order. A null leaderboard has a null typename and so falls to
        // ERROR_UNKNOWN at the second check. A leaderboard whose node has the entry typename but a
        // null entry also ends at ERROR_UNKNOWN.
        val code = when {
            leaderboard?.typename == NGPLeaderboardNotFoundErrorType.schemaType.name -> ResultCode.ERROR_UNKNOWN_LEADERBOARD
            leaderboard?.typename != NGPLeaderboard.type.name -> ResultCode.ERROR_UNKNOWN
            node?.typename == LeaderboardEntryNotFoundErrorType.type.name -> ResultCode.ERROR_ENTRY_NOT_FOUND
            node?.typename == NgpLeaderboardEntryType.type.name && entry != null -> ResultCode.OK
            else -> ResultCode.ERROR_UNKNOWN
        }
        // A player with no identity or handle gets a null handle; the value field is whatever
        // LeaderboardUtils.firstLong returns for the entry's value.
        val item = entry?.takeIf { code == ResultCode.OK }?.let {
            LeaderboardEntryItem(it.player.node.id, it.player.node.identity?.handle?.value, it.score, it.rank, LeaderboardUtils.firstLong(it.value))
        }
        return CurrentPlayerEntryResult(item, code, response.extractTraceId())
    }

    /** LeaderboardCurrentPlayerEntry asked of ngpLeaderboard_previousOccurrence. */
    private class Previous(val leaderboardName: String) : Query<LeaderboardResponse.Data> {
        /**
         * The id is the hex SHA-256 of the rewritten document text, so it follows any change to
         * that text.
         */
        override fun id(): String = DOCUMENT.encodeUtf8().sha256().hex()
        override fun document(): String = DOCUMENT
        override fun name(): String = "PreviousLeaderboardCurrentPlayerEntry"
        /**
         * Writes only the leaderboardName variable, the one that rootField maps onto the root's
         * argument.
         */
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            writer.name("leaderboardName").value(leaderboardName)
        }
        override fun adapter(): Adapter<LeaderboardResponse.Data> = DataAdapter.obj()
        override fun rootField(): CompiledField = rootField(QueryType.schemaType, ROOT, LeaderboardOutcomeType.type, "leaderboardName" to "leaderboardName")
    }

    private object DataAdapter : Adapter<LeaderboardResponse.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResponse.Data {
            var leaderboard: yc.Leaderboard3? = null
            // Only the renamed root name is matched; when the root is absent, leaderboard stays
            // null.
            while (reader.selectName(listOf(ROOT)) == 0) leaderboard = LeaderboardQueryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            return LeaderboardResponse.Data(leaderboard)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResponse.Data) {
            writer.name(ROOT)
            LeaderboardQueryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.leaderboard)
        }
    }

    private companion object {
        const val ROOT = "ngpLeaderboard_previousOccurrence"
        /**
         * Plain text replacement on the shared document: it renames the operation and replaces
         * every "ngpLeaderboard(" call with the previous-occurrence root. If the document lacks
         * those exact substrings, the text goes out with that part unchanged.
         */
        val DOCUMENT = LeaderboardResponse.OPERATION_DOCUMENT.replace("LeaderboardCurrentPlayerEntry(", "PreviousLeaderboardCurrentPlayerEntry(")
            .replace("ngpLeaderboard(", "$ROOT(")
    }
}
