/*
 * Builds Apollo queries for one page of leaderboard entries. The abstract class writes the GraphQL
 * document from an operation name, a root field, a page-size argument and an optional cursor
 * argument, and five subclasses fix those choices. The same pieces drive serializeVariables, so
 * the declared variables and the written variables match. The query id is the SHA-256 hex of the
 * document text.
 */
package operations

import app.graphql.adapters.LeaderboardAdapter
import app.graphql.adapters.LeaderboardDataAdapter
import app.graphql.adapters.NgpLeaderboardResponseAdapter
import app.graphql.adapters.PreviousOccurrenceAdapter2
import app.graphql.operations.rootField
import app.graphql.types.LeaderboardOutcomeType
import app.graphql.types.QueryType
import app.graphql2.LeaderboardSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/**
 * Each alias is the same type under another name, not a wrapper.
 */
typealias LeaderboardResponse = yc.LeaderboardResponse
typealias NgpLeaderboardResponse = app.graphql.models.NgpLeaderboardResponse
typealias LeaderboardResult4 = app.graphql.model.LeaderboardResult4
typealias LeaderboardPreviousOccurrence = models.LeaderboardPreviousOccurrence
/**
 * The same type as LeaderboardPreviousOccurrence; ProfileSwitchSuccessAdapter's data uses this
 * name.
 */
typealias AccessClientDefaults = models.LeaderboardPreviousOccurrence

/**
 * One page of a leaderboard's entries (moreEntries, after/first forward or before/last backward), of the current
 * occurrence (ngpLeaderboard) or of the previous one (ngpLeaderboard_previousOccurrence), with the leaderboard's name.
 */
abstract class LeaderboardPageQuery<D : Query.Data>(
    private val operationName: String, private val root: String, private val dataAdapter: Adapter<D>,
    private val leaderboardName: String, private val count: Pair<String, Int>, private val cursor: Pair<String, String>?,
) : Query<D> {
    /**
     * For example, count last and cursor before give LeaderboardEntriesBefore($leaderboardName:
     * String!, $last: Int!, $before: String!) and moreEntries(last: $last, before: $before). With
     * a null cursor, as in LeaderboardRankQuery, both the declaration and the argument are left
     * out. The document is built once per instance.
     */
    private val document = "query $operationName(\$leaderboardName: String!, \$${count.first}: Int!" +
        (cursor?.let { ", \$${it.first}: String!" } ?: "") + ") { $root(leaderboardName: \$leaderboardName) { __typename " +
        "... on NGPLeaderboard { name moreEntries(${count.first}: \$${count.first}" + (cursor?.let { ", ${it.first}: \$${it.first}" } ?: "") +
        ") { __typename $ENTRIES_CONNECTION } } } }"

    /**
     * Hashing the exact text means any change to the document, including the fragment constant,
     * changes the id.
     */
    override fun id(): String = document.encodeUtf8().sha256().hex()

    override fun document(): String = document

    override fun name(): String = operationName

    /**
     * The cursor is written only when present, matching the document, which declares it only then;
     * the count goes out as an Int.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName").value(leaderboardName)
        writer.name(count.first).value(count.second)
        cursor?.let { writer.name(it.first).value(it.second) }
    }

    /**
     * Apollo's obj() wraps the subclass's adapter to read the response's data object.
     */
    override fun adapter(): Adapter<D> = dataAdapter.obj()

    /**
     * Resolves to the imported rootField helper, since this override takes no arguments;
     * leaderboardName maps to the variable of the same name.
     */
    override fun rootField(): CompiledField = rootField(QueryType.schemaType, root, LeaderboardOutcomeType.type, "leaderboardName" to "leaderboardName")

    /**
     * Every subclass's document embeds this fragment, so editing it changes each query's id.
     */
    companion object {
        /** The NGPLeaderboard_EntriesConnection fragment, as graphql.selections.LeaderboardEntriesConnectionSelections selects it. */
        const val ENTRIES_CONNECTION = "... on NGPLeaderboard_EntriesConnection { edges { node { __typename ... on NGPLeaderboard_Entry { " +
            "rank score value player { __typename ... on NGPPlayer { id identity { handle { value } } } } } } } " +
            "pageInfo { __typename startCursor endCursor hasNextPage hasPreviousPage } }"
    }
}

/** The numEntries entries of the current occurrence before beforeCursor. */
class LeaderboardQuery(leaderboardName: String, numEntries: Int, beforeCursor: String) : LeaderboardPageQuery<LeaderboardResponse>(
    "LeaderboardEntriesBefore", "ngpLeaderboard", LeaderboardDataAdapter, leaderboardName, "last" to numEntries, "before" to beforeCursor)

/** The numEntries entries of the current occurrence after afterCursor, as app.graphql2.LeaderboardSelections selects them. */
class NgpLeaderboardQuery(leaderboardName: String, numEntries: Int, afterCursor: String) : LeaderboardPageQuery<NgpLeaderboardResponse>(
    "LeaderboardEntriesAfter", "ngpLeaderboard", NgpLeaderboardResponseAdapter, leaderboardName, "first" to numEntries, "after" to afterCursor) {
    /**
     * Replaces only the root field description with LeaderboardSelections; the document and
     * variables still come from the base class.
     */
    override fun rootField(): CompiledField = rootField(QueryType.schemaType, LeaderboardSelections.selections)
}

/** The top rank entries of the current occurrence. */
class LeaderboardRankQuery(leaderboardName: String, rank: Int) : LeaderboardPageQuery<LeaderboardResult4>(
    "LeaderboardTopEntries", "ngpLeaderboard", LeaderboardAdapter, leaderboardName, "first" to rank, null)

/** The numEntries entries of the previous occurrence before beforeCursor. */
class Leaderboard2Query(leaderboardName: String, numEntries: Int, beforeCursor: String) : LeaderboardPageQuery<LeaderboardPreviousOccurrence>(
    "PreviousLeaderboardEntriesBefore", "ngpLeaderboard_previousOccurrence", PreviousOccurrenceAdapter2, leaderboardName,
    "last" to numEntries, "before" to beforeCursor)

/** The beforeLimit entries of the previous occurrence after the cursor afterLimit. */
class ProfileSwitchSuccessAdapter(name: String, beforeLimit: Int, afterLimit: String) : LeaderboardPageQuery<AccessClientDefaults>(
    "PreviousLeaderboardEntriesAfter", "ngpLeaderboard_previousOccurrence", PreviousOccurrenceAdapter2, name,
    "first" to beforeLimit, "after" to afterLimit)
