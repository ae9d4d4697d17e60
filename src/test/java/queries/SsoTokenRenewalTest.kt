/*
 * Checks the SSO token renewal operation: its single accountId variable, and how the renewal union
 * parses into either renewed or notRenewed, with the other side null.
 */
package queries

import app.graphql.operations.dataOf
import app.graphql.operations.variablesOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The SSO token renewal the profile repository runs: a renewed token, or the reason none was issued. */
class SsoTokenRenewalTest {
    @Test
    fun renewedTokenOrReason() {
        val renew = SendInvitationSuccessAdapter("acc-1")
        assertEquals("""{"accountId":"acc-1"}""", variablesOf(renew))
        val renewed = dataOf(renew, """{"renewal":{"__typename":"SSOTokenRenewed","ssoToken":"t2"}}""").renewal!!
        assertEquals("t2", renewed.renewed!!.ssoToken)
        assertNull(renewed.notRenewed)
        val refused = dataOf(renew, """{"renewal":{"__typename":"SSOTokenNotRenewed","reason":"NOT_REQUIRED"}}""").renewal!!
        // The reason is an enum, and rawValue gives the server's text.
        assertEquals("NOT_REQUIRED", refused.notRenewed!!.reason!!.rawValue)
        assertNull(refused.renewed)
    }
}
