/*
 * Checks a stats batch mutation. Each stat update is sent as an object in one input array, and
 * each entry read back fills the success branch or the archived-definition branch.
 */
package app.graphql.operations

import app.graphql.types.StatUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A stats batch as the client sends it and reads its per-stat outcomes back. */
class StatsOperationsTest {
    @Test
    fun batchOutcomesFollowTheInputs() {
        // Each update carries a definition name, an integer value and an idempotency key.
        val submit = NgpStatSubmitStatValuesAsIntMutation(listOf(StatUpdate("coins", 5, "k1"), StatUpdate("gone", 1, "k2")))
        assertEquals("""{"input":[{"statDefinitionName":"coins","statValue":5,"idempotentKey":"k1"},""" +
            """{"statDefinitionName":"gone","statValue":1,"idempotentKey":"k2"}]}""", variablesOf(submit))
        // The outcomes are indexed in the same order as the inputs.
        val outcomes = dataOf(submit, """{"submitStatsBatch":[""" +
            """{"__typename":"NGPStat_SubmitStatValueAsIntSuccess","statDefinitionName":"coins","statValue":5,"aggregatedStatValue":12},""" +
            """{"__typename":"NGPStat_ArchivedStatDefinitionError","statDefinitionName":"gone","message":"archived"}]}""").submitStatsBatch
        // The aggregated value is read as the server sends it, apart from the submitted value.
        assertEquals(12, outcomes[0].statOutcome.onNGPStat_SubmitStatValueAsIntSuccess!!.aggregatedStatValue)
        assertEquals("archived", outcomes[1].statOutcome.onNGPStat_ArchivedStatDefinitionError!!.message)
        // An archived definition fills only the error branch.
        assertNull(outcomes[1].statOutcome.onNGPStat_SubmitStatValueAsIntSuccess)
    }
}
