/*
 * Checks three generated leaderboard operations: the variables JSON each one writes and how canned
 * data parses into its nested fragments. The operations are a page after a cursor, the previous
 * occurrence's top entries, and the current player's entry. The last covers found, not found and
 * unknown-board answers, plus an entry missing its player. dataOf and variablesOf run each
 * operation's adapters without a client.
 */
package operations

import app.graphql.operations.dataOf
import app.graphql.operations.variablesOf
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import queries.LeaderboardResponse as CurrentPlayerEntryQuery

/** Leaderboard pages and the current player's entry as the client asks for them and reads them back. */
class LeaderboardOperationsTest {
    /**
     * A complete entry with rank 3, score and value 120, and player p1 with handle ace; two tests
     * reuse it.
     */
    private val entry = """{"__typename":"NGPLeaderboard_Entry","rank":3,"score":120,"value":120,""" +
        """"player":{"__typename":"NGPPlayer","id":"p1","identity":{"handle":{"value":"ace"}}}}"""

    @Test
    fun pageAfterCursorReadsEntriesAndCursors() {
        val query = NgpLeaderboardQuery("weekly", 2, "c1")
        // Variable names and order come from the query: leaderboardName, first, then after.
        assertEquals("""{"leaderboardName":"weekly","first":2,"after":"c1"}""", variablesOf(query))
        val data = dataOf(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","moreEntries":""" +
            """{"__typename":"NGPLeaderboard_EntriesConnection","edges":[{"node":$entry}],""" +
            """"pageInfo":{"__typename":"PageInfo","startCursor":"c2","endCursor":"c3","hasNextPage":true,"hasPreviousPage":true}}}}""")
        assertEquals("weekly", data.leaderboard?.name)
        // Entries are reached through entries.connection and then the leaderboardEntriesFragment
        // fragment, and pageInfo nests the same way.
        val page = data.leaderboard?.entries?.connection?.leaderboardEntriesFragment!!
        val first = page.edges!!.single().node.entry
        assertEquals(3, first.rank)
        assertEquals("ace", first.player.node.identity?.handle?.value)
        assertEquals("c3", page.pageInfo.pageInfo.endCursor)
    }

    @Test
    fun previousOccurrenceTopEntries() {
        // This operation takes a page size, written as pageSize 10.
        val query = queries.LeaderboardPreviousOccurrence2("weekly", 10)
        assertEquals("""{"leaderboardName":"weekly","pageSize":10}""", variablesOf(query))
        val previous = dataOf(query, """{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly","topEntries":""" +
            """{"__typename":"NGPLeaderboard_EntriesConnection","edges":[],"pageInfo":{"__typename":"PageInfo","hasNextPage":false,"hasPreviousPage":false}}}}""")
            .previousOccurrence!!
        assertEquals("NGPLeaderboard", previous.typename)
        assertEquals(emptyList<Any>(), previous.namedTopEntries?.topEntries?.entries?.edges)
        // A NonRecurringError typename still yields a previousOccurrence object, but one without
        // namedTopEntries.
        val none = dataOf(query, """{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard_NonRecurringError"}}""").previousOccurrence!!
        assertNull(none.namedTopEntries)
    }

    @Test
    fun currentPlayerEntryOutcomes() {
        val query = CurrentPlayerEntryQuery("weekly")
        assertEquals("""{"leaderboardName":"weekly"}""", variablesOf(query))
        val found = dataOf(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","currentPlayerEntry":$entry}}""")
        // The entry sits under summary.node.entry.
        assertEquals("p1", found.leaderboard?.summary?.node?.entry?.player?.node?.id)
        val missing = dataOf(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly",""" +
            """"currentPlayerEntry":{"__typename":"NGPLeaderboard_EntryNotFoundError"}}}""")
        // An EntryNotFoundError keeps the node with its typename but no entry.
        assertEquals("NGPLeaderboard_EntryNotFoundError", missing.leaderboard?.summary?.node?.typename)
        assertNull(missing.leaderboard?.summary?.node?.entry)
        val unknown = dataOf(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard_NotFoundError"}}""")
        // A NotFoundError on the board itself leaves summary null.
        assertNull(unknown.leaderboard?.summary)
        // parseJsonResponse takes the whole response with its data wrapper; an entry missing the
        // player field makes parsing throw a NullPointerException rather than yield null.
        assertThrows(NullPointerException::class.java) {
            query.parseJsonResponse("""{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly",""" +
                """"currentPlayerEntry":{"__typename":"NGPLeaderboard_Entry","rank":3,"score":1,"value":1}}}}""")
        }
    }
}
