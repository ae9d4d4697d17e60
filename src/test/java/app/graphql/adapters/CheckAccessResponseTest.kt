/*
 * Reads the ngpCheckAccess field with the generated CheckAccess adapter and checks that the
 * typename selects the branch. NGPAccess fills `access` with its renewed token, expiry and limits.
 * NGPAccessDeniedError fills `accessDeniedError` with its action. An access object without limits
 * makes the parse throw.
 */
package app.graphql.adapters

import app.graphql.models.CheckAccess
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The ngpCheckAccess response: access with its renewed token and limits, or the denial. */
class CheckAccessResponseTest {
    /**
     * Wraps the result under the ngpCheckAccess key and reads it with the adapter's object form,
     * using no custom scalar adapters.
     */
    private fun parse(result: String): CheckAccess =
        CheckAccessAdapter.obj().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8("""{"ngpCheckAccess":$result}""")), CustomScalarAdapters.Empty)

    @Test
    fun accessAndDenialAreReadByTypename() {
        val granted = parse("""{"__typename":"NGPAccess","ngpTokenExpirationEpoch":1.7E9,"renewedAccessToken":{"token":"t2"},
            "limits":{"__typename":"NGPLimits"}}""").accessResult!!
        assertEquals("t2", granted.access!!.renewedAccessToken!!.token)
        // A delta of 0.0 makes the expiry comparison exact.
        assertEquals(1.7E9, granted.access!!.ngpTokenExpirationEpoch!!, 0.0)
        // Limits typed NGPLimits fill ngpLimits and leave errorPayload null.
        assertNotNull(granted.access!!.limits.ngpLimits)
        assertNull(granted.access!!.limits.errorPayload)
        assertNull(granted.accessDeniedError)

        val denied = parse("""{"__typename":"NGPAccessDeniedError","action":"SIGN_OUT"}""").accessResult!!
        assertEquals("SIGN_OUT", denied.accessDeniedError!!.action)
        // A denial leaves the access branch null, so only one branch is ever set.
        assertNull(denied.access)
    }

    @Test
    fun accessWithoutLimitsFailsTheParse() {
        assertThrows(NullPointerException::class.java) { parse("""{"__typename":"NGPAccess","renewedAccessToken":null}""") }
    }
}
