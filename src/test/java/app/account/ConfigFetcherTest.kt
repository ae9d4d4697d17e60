package app.account

import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AnsweringRepository

/** The config fetch: the server's value, else an error status (a network error, or any other failure). */
@RunWith(RobolectricTestRunner::class)
class ConfigFetcherTest {
    private fun fetch(body: String?) = runBlocking { ConfigFetcher(AnsweringRepository(body)).fetch() }

    @Test
    fun theValueIsReadAndAFailedAnswerGivesNone() {
        assertEquals(ConfigResult("v1", status.StatusCodes.success), fetch("""{"data":{"value":"v1"}}"""))
        val failed = fetch("""{"data":null,"errors":[{"message":"denied"}]}""")
        assertNull(failed.value)
        assertEquals(StatusCode.UNKNOWN, failed.status.statusCode)
        assertEquals(StatusCode.NETWORK_ERROR, fetch(null).status.statusCode)
    }
}
