/*
 * Checks how StatClient and SubmitStatsBatchLambda turn GraphQL answers into results. Each test
 * builds a UserAgent whose repository answers with one fixed JSON body, runs a fetch or a batch
 * submit, and compares the mapped data or error code. A single fetch reports failure inside its
 * result, while the batch call throws a StatsException that carries the status.
 */
package app.stats

import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.mediaclient.service.user.UserAgent
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AnsweringRepository

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    /**
     * A dynamic proxy over the UserAgent interface: only getGraphQLRepository answers, with an
     * AnsweringRepository for the given body, and every other method returns null, so a call to a
     * method with a primitive return type would throw.
     */
    private fun user(body: String?) = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
        if (m.name == "getGraphQLRepository") AnsweringRepository(body) else null
    } as UserAgent

    @Test
    fun aggregatedStatAndBatchOutcomesAreMapped() = runBlocking {
        val ok = StatClient(user("""{"data":{"ngpStat_aggregatedStatValue":{"__typename":"NGPStat_StatValueSuccess","value":42,"displayValue":"42 pts"}}}"""))
            .fetchStat("coins", "t1")
        assertEquals(AggregatedStat("42 pts", 42), ok.result.data)
        val unknown = StatClient(user("""{"data":{"ngpStat_aggregatedStatValue":{"__typename":"NGPStat_UnknownStatDefinitionError"}}}""")).fetchStat("x", "t2")
        assertEquals(-3001, unknown.result.error!!.code)
        // Each batch entry is matched to its input by position: the success for coins maps its
        // aggregatedStatValue 47 to a value of 47L, and the archived-definition error for old maps
        // to -3003.
        val request = SubmitStatBatchRequest(user("""{"data":{"submitStatsBatch":[
            {"__typename":"NGPStat_SubmitStatValueAsIntSuccess","statDefinitionName":"coins","statValue":5,"aggregatedStatValue":47},
            {"__typename":"NGPStat_ArchivedStatDefinitionError","statDefinitionName":"old","message":"archived"}]}}"""),
            "p1", listOf(StatInput("coins", 5, "t3"), StatInput("old", 1, "t4")))
        val results = SubmitStatsBatchLambda(request).invoke()
        assertEquals(47L, (results[0].result.data as AggregatedStat).value)
        assertEquals(-3003, results[1].result.error!!.code)
    }

    @Test
    fun unavailableServerAndNetworkFailuresGetTheirCodes() = runBlocking {
        val unavailable = StatClient(user("""{"data":null,"errors":[{"message":"down","extensions":{"errorType":"UNAVAILABLE"}}]}""")).fetchStat("coins", "t")
        assertEquals(-8, unavailable.result.error!!.code)
        // A repository built from a null body makes the single fetch end with -7 in its result,
        // while the batch call below throws with the same status.
        assertEquals(-7, StatClient(user(null)).fetchStat("coins", "t").result.error!!.code)
        val e = runCatching { SubmitStatsBatchLambda(SubmitStatBatchRequest(user(null), "p1", listOf(StatInput("coins", 1, "t")))).invoke() }.exceptionOrNull()
        assertEquals(-7, (e as StatsException).status)
    }
}
