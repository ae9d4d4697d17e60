/*
 * Drives LeaderboardRepository's fetch methods against canned GraphQL answers. It checks result
 * codes, mapped entries and cursors, which operation each fetch ran, and what it told the
 * reporter. The repository's UserAgent is a dynamic proxy that answers only getGraphQLRepository
 * and isUserLoggedIn. Results arrive through callbacks, so each call is awaited by idling the
 * Robolectric main looper until its callback fires.
 */
package leaderboard

import android.os.Looper
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.service.user.UserAgent
import java.lang.reflect.Proxy
import leaderboard3.LeaderboardReporter
import models.LeaderboardEntriesData
import models.LeaderboardEntryItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.ResultCode
import testing.AnsweringRepository

@RunWith(RobolectricTestRunner::class)
class LeaderboardRepositoryTest {
    /**
     * Names of the operations run, in run order, filled by AnsweringRepository; shared by every
     * repository one test makes.
     */
    private val asked = mutableListOf<String>()
    /**
     * Each reporter call, stored as "type name".
     */
    private val started = mutableListOf<String>()

    /**
     * The proxy returns null for every other UserAgent method, and isUserLoggedIn always returns
     * true.
     */
    private fun repository(body: String?) = LeaderboardRepository(Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
        when (m.name) { "getGraphQLRepository" -> AnsweringRepository(body, asked); "isUserLoggedIn" -> true; else -> null }
    } as UserAgent, LeaderboardReporter { _, type, name -> started += "$type $name" })

    /**
     * Turns a callback API into a pair: it starts the request, then idles the main looper every 10
     * ms until the callback has set result or 10 s have passed; a timeout ends in a
     * NullPointerException from result!!.
     */
    private fun <T> await(request: ((ResultCode, T?) -> Unit) -> Unit): Pair<ResultCode, T?> {
        var result: Pair<ResultCode, T?>? = null
        request { code, page -> result = code to page }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return result!!
    }

    /**
     * One entry at rank 3 with score 90 and value 1200, for player p3 with handle ann, between
     * cursors c3 and c4 under moreEntries.
     */
    private val page = """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","moreEntries":{"__typename":"NGPLeaderboard_EntriesConnection",
        "edges":[{"node":{"__typename":"NGPLeaderboard_Entry","rank":3,"score":90,"value":1200,"player":{"__typename":"NGPPlayer","id":"p3","identity":{"handle":{"value":"ann"}}}}}],
        "pageInfo":{"__typename":"PageInfo","startCursor":"c3","endCursor":"c4","hasNextPage":true,"hasPreviousPage":true}}}}}"""

    @Test
    fun aWindowAfterACursorMapsIntoEntriesAndCursors() {
        // AFTER cursor c2 with a count of 1; the callback's third argument is ignored.
        val (code, data) = await<LeaderboardEntriesData> { done -> repository(page).fetchWindow("weekly", LeaderboardOption.CURRENT, "c2", 1, FetchDirection.AFTER) { c, p, _ -> done(c, p) } }
        assertEquals(ResultCode.OK, code)
        // LeaderboardEntryItem takes id, handle, score, rank and value, so the page's p3, ann,
        // score 90, rank 3 and value 1200 give this item.
        assertEquals(listOf(LeaderboardEntryItem("p3", "ann", 90, 3, 1200)), data!!.entries)
        assertEquals("c3" to "c4", data.startCursor to data.endCursor)
        // AFTER picks the LeaderboardEntriesAfter operation, and the single reporter call names
        // the moreEntries field and the board.
        assertEquals(listOf("LeaderboardEntriesAfter"), asked)
        assertEquals(listOf("moreEntries weekly"), started)
    }

    @Test
    fun theCurrentPlayersEntryIsMappedOnEitherOccurrence() {
        // The root field name fills %s, so one entry body serves the current board and its
        // previous occurrence; a null identity maps to a null handle.
        val body = """{"data":{"%s":{"__typename":"NGPLeaderboard","name":"weekly","currentPlayerEntry":{"__typename":"NGPLeaderboard_Entry",
            "rank":7,"score":50,"value":640,"player":{"__typename":"NGPPlayer","id":"me","identity":null}}}}}"""
        val current = await<LeaderboardEntryItem> { done -> repository(body.format("ngpLeaderboard")).fetchEntry("weekly", LeaderboardOption.CURRENT) { c, e, _ -> done(c, e) } }
        assertEquals(ResultCode.OK to LeaderboardEntryItem("me", null, 50, 7, 640), current)
        // PREVIOUS reads the entry from ngpLeaderboard_previousOccurrence.
        val previous = await<LeaderboardEntryItem> { done -> repository(body.format("ngpLeaderboard_previousOccurrence")).fetchEntry("weekly", LeaderboardOption.PREVIOUS) { c, e, _ -> done(c, e) } }
        assertEquals(7, previous.second!!.rank)
    }

    @Test
    fun directionChoosesTheQueryAndFailuresMapToCodes() {
        // Only the chosen operation is checked here, not the result.
        await<LeaderboardEntriesData> { done -> repository(page).fetchWindow("weekly", LeaderboardOption.CURRENT, "c2", 1, FetchDirection.BEFORE) { c, p, _ -> done(c, p) } }
        assertEquals(listOf("LeaderboardEntriesBefore"), asked)
        // A NotFoundError typename on the board maps to ERROR_UNKNOWN_LEADERBOARD with no page.
        val missing = await<LeaderboardEntriesData> { done -> repository("""{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard_NotFoundError"}}}""")
            .fetchRange("gone", LeaderboardOption.CURRENT, 5) { c, p, _ -> done(c, p) } }
        assertEquals(ResultCode.ERROR_UNKNOWN_LEADERBOARD to null, missing)
        // A null body makes the repository throw as offline, which gives ERROR_NETWORK.
        assertEquals(ResultCode.ERROR_NETWORK, await<LeaderboardEntriesData> { done -> repository(null).fetchRange("weekly", LeaderboardOption.CURRENT, 5) { c, p, _ -> done(c, p) } }.first)
    }

    @Test
    fun aPageAroundThePlayerIsAskedOfEitherOccurrenceWithItsSize() {
        val body = """{"data":{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly","playerCentricEntries":{"__typename":"NGPLeaderboard_EntriesConnection",
            "edges":[{"node":{"__typename":"NGPLeaderboard_Entry","rank":7,"score":50,"value":640,"player":{"__typename":"NGPPlayer","id":"me","identity":null}}}],
            "pageInfo":{"__typename":"PageInfo","startCursor":"c7","endCursor":"c8","hasNextPage":true,"hasPreviousPage":true}}}}}"""
        // One repository serves both calls, so started is checked after the first call only.
        val repository = repository(body)
        val (code, data) = await<LeaderboardEntriesData> { done -> repository.fetchPage("weekly", LeaderboardOption.PREVIOUS, 5) { c, p, _ -> done(c, p) } }
        assertEquals(ResultCode.OK to listOf(LeaderboardEntryItem("me", null, 50, 7, 640)), code to data!!.entries)
        assertEquals(listOf("entryPage weekly"), started)
        // CURRENT still ends in OK although this body holds only the previous occurrence's field;
        // only the code is checked.
        assertEquals(ResultCode.OK, await<LeaderboardEntriesData> { done -> repository.fetchPage("weekly", LeaderboardOption.CURRENT, 5) { c, p, _ -> done(c, p) } }.first)
        // An EntryNotFoundError typename under playerCentricEntries maps to ERROR_ENTRY_NOT_FOUND
        // with no page.
        val notRanked = """{"data":{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly","playerCentricEntries":{"__typename":"NGPLeaderboard_EntryNotFoundError"}}}}"""
        assertEquals(ResultCode.ERROR_ENTRY_NOT_FOUND to null, await<LeaderboardEntriesData> { done -> repository(notRanked).fetchPage("weekly", LeaderboardOption.PREVIOUS, 5) { c, p, _ -> done(c, p) } })
    }
}
