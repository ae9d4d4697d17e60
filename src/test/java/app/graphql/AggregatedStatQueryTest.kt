/*
 * Pure JVM tests of the aggregated stat query. `variablesOf` gives the variables JSON, and
 * `dataOf` parses a data object into the query's model. A success fills the statValue fragment. An
 * unknown-stat error keeps only its typename and leaves the fragment null. A full response with
 * errors and null data parses without throwing and reports its errors.
 */
package app.graphql

import app.graphql.operations.dataOf
import app.graphql.operations.variablesOf
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A stat's aggregated value as the stat client asks for it, and the outcomes it tells apart. */
class AggregatedStatQueryTest {
    @Test
    fun valueOrUnknownStat() {
        val query = AggregatedStatQuery("coins")
        assertEquals("""{"aggregatedStatName":"coins"}""", variablesOf(query))
        val stat = dataOf(query, """{"ngpStat_aggregatedStatValue":{"__typename":"NGPStat_StatValueSuccess","value":42,"displayValue":"42 coins"}}""").stat!!
        // The JSON number 42 is read as a Long.
        assertEquals(42L, stat.fragments.statValue?.value)
        assertEquals("42 coins", stat.fragments.statValue?.displayValue)
        val unknown = dataOf(query, """{"ngpStat_aggregatedStatValue":{"__typename":"NGPStat_UnknownStatDefinitionError","message":"no"}}""").stat!!
        // The typename is how the unknown-stat outcome is told apart, since it has no value
        // fragment.
        assertEquals("NGPStat_UnknownStatDefinitionError", unknown.__typename)
        assertNull(unknown.fragments.statValue)
        // Apollo's parseJsonResponse reads the whole response envelope, including its errors list.
        val failed = query.parseJsonResponse("""{"data":null,"errors":[{"message":"down","extensions":{"errorType":"UNAVAILABLE"}}]}""")
        assertTrue(failed.hasErrors())
        assertNull(failed.data)
    }
}
