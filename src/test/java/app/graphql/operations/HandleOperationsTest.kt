package app.graphql.operations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Gamer-handle operations as the client sends them and reads their outcomes back. */
class HandleOperationsTest {
    @Test
    fun suggestedHandleOrThrottled() {
        val suggest = SuggestHandleOperation(prefetch = true)
        assertEquals("""{"prefetch":true}""", variablesOf(suggest))
        val offered = dataOf(suggest, """{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_SuggestedHandle","handle":"Fox42","nextAvailableAfterMillis":500}}""")
        assertEquals("Fox42", offered.suggestedHandleResult().suggestedHandle!!.handle)
        assertEquals(500, offered.suggestedHandleResult().suggestedHandle!!.nextAvailableAfterMillis)

        val throttled = dataOf(suggest, """{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_SuggestHandleThottledError","message":"later"}}""")
        assertEquals("later", throttled.suggestedHandleResult().errors!!.message)
        assertNull(throttled.suggestedHandleResult().suggestedHandle)
    }
}
