/*
 * Each case feeds AccountFetch one AnsweringRepository body and checks the status code and the
 * account data it returns.
 */
package app.account

import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AnsweringRepository

/** The profile sync's account fetch: the signed-in account, a failed request or a network error. */
@RunWith(RobolectricTestRunner::class)
class AccountFetchTest {
    private fun fetch(body: String?) = runBlocking { AccountFetch(AnsweringRepository(body)).fetch() }

    @Test
    fun anAccountIsFetchedAndAnAnswerWithoutOneOrNoAnswerFails() {
        // ownerGuid U1 comes back as the payload's authorization value.
        val fetched = fetch("""{"data":{"account":{"__typename":"Account","ownerGuid":"U1","profiles":[]}}}""")
        assertEquals(StatusCode.OK, fetched.status.statusCode)
        assertEquals("U1", fetched.accountData!!.toPayload().authorization)
        // A null account with a GraphQL error fails the request and leaves no account data.
        val none = fetch("""{"data":{"account":null},"errors":[{"message":"denied"}]}""")
        assertEquals(StatusCode.ACCOUNT_REQUEST_FAILED, none.status.statusCode)
        assertNull(none.accountData)
        // A null body gives the network-error status.
        assertEquals(StatusCode.ACCOUNT_NETWORK_ERROR, fetch(null).status.statusCode)
    }
}
