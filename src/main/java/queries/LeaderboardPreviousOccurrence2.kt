/*
 * Defines a GraphQL query for a leaderboard's previous occurrence and its top pageSize entries.
 * The entry fields come from LeaderboardPageQuery.ENTRIES_CONNECTION. Apollo sends the query using
 * the id, document, name and variables defined here, and LeaderboardPreviousOccurrenceAdapter
 * reads the answer.
 */
package queries

import app.graphql.adapters.LeaderboardPreviousOccurrenceAdapter
import app.graphql.operations.rootField
import app.graphql.types.LeaderboardOutcomeType
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8
import operations.LeaderboardPageQuery
import app.graphql.models.LeaderboardPreviousOccurrence2 as Data

/** The first pageSize entries (topEntries) of a leaderboard's previous occurrence. */
class LeaderboardPreviousOccurrence2(val leaderboardName: String, val pageSize: Int) : Query<Data> {
    /**
     * The id is the hex SHA-256 of the document text, so any change to the document, including the
     * shared entries fragment, changes the id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName").value(leaderboardName)
        // Both variables are written under the names the document declares; pageSize feeds
        // topEntries(first:).
        writer.name("pageSize").value(pageSize)
    }

    override fun adapter(): Adapter<Data> = LeaderboardPreviousOccurrenceAdapter.obj()

    /**
     * Only leaderboardName is listed as a root-field argument, because pageSize applies to the
     * nested topEntries field.
     */
    override fun rootField(): CompiledField =
        rootField(QueryType.schemaType, "ngpLeaderboard_previousOccurrence", LeaderboardOutcomeType.type, "leaderboardName" to "leaderboardName")

    companion object {
        const val OPERATION_NAME = "PreviousLeaderboardTopEntries"
        const val OPERATION_DOCUMENT = "query PreviousLeaderboardTopEntries(\$leaderboardName: String!, \$pageSize: Int!) { " +
            "ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name " +
            "topEntries(first: \$pageSize) { __typename ${LeaderboardPageQuery.ENTRIES_CONNECTION} } } } }"
    }
}
