package app.graphql.operations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Session operations as the client sends them and reads them back. */
class SignInOperationsTest {
    @Test
    fun autoLoginTokenAndLogout() {
        val token = CreateAutoLoginTokenMutation("ACCOUNT_LITE_SESSION_TRANSFER")
        assertEquals("""{"tokenScope":"ACCOUNT_LITE_SESSION_TRANSFER"}""", variablesOf(token))
        assertEquals("t0k", dataOf(token, """{"createAutoLoginToken":"t0k"}""").createAutoLoginToken)

        val logout = NgpLogoutMutation()
        assertEquals("{}", variablesOf(logout))
        val out = dataOf(logout, """{"ngpLogout":{"__typename":"NGPLogoutFailure","reason":"NOT_LOGGED_IN"}}""").ngpLogout!!
        assertEquals("NOT_LOGGED_IN", out.logoutFailure!!.reason)
        assertNull(out.logoutSuccess)
    }
}
