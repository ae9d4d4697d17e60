/*
 * Reads the entries around the current player in a leaderboard occurrence. Each instance fixes its
 * document text at construction: the stock text for the default root, or a copy that aliases
 * another root field back to ngpLeaderboard_previousOccurrence so the one response adapter can
 * read both. id() hashes that per-instance text, so the two forms get different ids, while name()
 * and rootField stay the same for both.
 */
package app.graphql.operations

import app.graphql.adapters.PreviousOccurrenceDataAdapter
import app.graphql.types.QueryType
import app.graphql2.PreviousLeaderboardOccurrenceSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.PreviousOccurrenceData
import okio.ByteString.Companion.encodeUtf8
import operations.LeaderboardPageQuery

/**
 * Up to maxEntries entries around the current player in a leaderboard's previous occurrence; with [root]
 * ngpLeaderboard, of its current occurrence (aliased to the field that the adapter reads).
 */
class PreviousLeaderboardOccurrenceQuery(val leaderboardName: String, val maxEntries: Int, val root: String = ROOT) : Query<PreviousOccurrenceData> {
    /**
     * For example, root "ngpLeaderboard" turns "ngpLeaderboard_previousOccurrence(" into
     * "ngpLeaderboard_previousOccurrence: ngpLeaderboard(". The trailing "(" limits the match to
     * the field call.
     */
    private val document = if (root == ROOT) OPERATION_DOCUMENT else OPERATION_DOCUMENT.replace("$ROOT(", "$ROOT: $root(")

    override fun id(): String = document.encodeUtf8().sha256().hex()

    override fun document(): String = document

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName").value(leaderboardName)
        // Both variables are non-null in the document. maxEntries feeds only playerCentricEntries,
        // not the root field.
        writer.name("maxEntries").value(maxEntries)
    }

    override fun adapter(): Adapter<PreviousOccurrenceData> = PreviousOccurrenceDataAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, PreviousLeaderboardOccurrenceSelections.selections)

    companion object {
        const val OPERATION_NAME = "PreviousLeaderboardOccurrence"
        const val ROOT = "ngpLeaderboard_previousOccurrence"
        const val OPERATION_DOCUMENT = "query PreviousLeaderboardOccurrence(\$leaderboardName: String!, \$maxEntries: Int!) { " +
            "ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name " +
            "playerCentricEntries(maxEntries: \$maxEntries) { __typename ${LeaderboardPageQuery.ENTRIES_CONNECTION} } } } }"
    }
}
