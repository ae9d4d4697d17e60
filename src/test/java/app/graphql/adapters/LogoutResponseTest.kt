/*
 * Checks how the logout data adapter picks a branch from __typename, including an unknown type and
 * a null outcome. Required fields that are missing make the parse throw.
 */
package app.graphql.adapters

import app.graphql.models.NgpLogout
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The ngpLogout response as the operation's data adapter reads it: a union chosen by __typename. */
class LogoutResponseTest {
    /**
     * Wraps the outcome under "ngpLogout" so the adapter sees a full data object.
     */
    private fun parse(outcome: String): NgpLogout =
        NgpLogoutAdapter.obj().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8("""{"ngpLogout":$outcome}""")), CustomScalarAdapters.Empty)

    @Test
    fun typenameChoosesTheOutcome() {
        val success = parse("""{"__typename":"NGPLogoutSuccess","message":"bye"}""").ngpLogout!!
        assertEquals("bye", success.logoutSuccess!!.message)
        assertNull(success.logoutFailure)

        // Here reason comes before __typename, and the branch is still chosen correctly, so key
        // order does not matter.
        val failure = parse("""{"reason":"NOT_LOGGED_IN","__typename":"NGPLogoutFailure"}""").ngpLogout!!
        assertEquals("NOT_LOGGED_IN", failure.logoutFailure!!.reason)
        assertNull(failure.logoutSuccess)

        // An unrecognised __typename is kept as typename, with neither branch filled.
        val unknown = parse("""{"__typename":"NGPLogoutLater","reason":"x"}""").ngpLogout!!
        assertEquals("NGPLogoutLater", unknown.typename)
        assertNull(unknown.logoutSuccess)
        assertNull(unknown.logoutFailure)

        // A JSON null outcome gives a null ngpLogout instead of throwing.
        assertNull(parse("null").ngpLogout)
    }

    @Test
    fun missingRequiredFieldsFailTheParse() {
        // With no __typename there is nothing to choose a branch from, and the parse fails with
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { parse("""{"message":"bye"}""") }
        // A failure without its required reason throws NullPointerException.
        assertThrows(NullPointerException::class.java) { parse("""{"__typename":"NGPLogoutFailure"}""") }
    }
}
