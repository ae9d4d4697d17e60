/*
 * Plain JUnit checks of the scheme rules, with no Android runtime. Entity data bound to ESN-1
 * allows identity-bound schemes only for ESN-1 and open schemes for any identity, but never
 * PRIMARY. `checkAccess` turns a refusal into an MslEntityAuthException. User data allows the
 * primary and secondary schemes only for names on its whitelist.
 */
package app.drm.codec

import com.netflix.msl.MslEntityAuthException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import scheme.AuthScheme
import scheme.EntityAuthScheme

class SchemeAuthorizationTest {
    @Test
    fun identityBoundSchemesOnlyForTheOwnIdentityOpenSchemesForAnyone() {
        val auth = EntityAuthData("ESN-1")
        assertTrue(auth.isAllowed("ESN-1", AuthScheme.IDENTITY_BOUND))
        assertFalse(auth.isAllowed("ESN-2", EntityAuthScheme.IDENTITY_BOUND_SECONDARY))
        assertTrue(auth.isAllowed("ESN-2", EntityAuthScheme.OPEN_SECONDARY))
        // PRIMARY is refused even for the entity's own identity.
        assertFalse(auth.isAllowed("ESN-1", AuthScheme.PRIMARY))
        try {
            // A refused pair makes `checkAccess` throw rather than return false.
            auth.checkAccess("ESN-2", AuthScheme.IDENTITY_BOUND)
            fail("another identity passed an identity-bound scheme")
        } catch (e: MslEntityAuthException) {
            assertTrue(e.message!!.startsWith("entity not authorized"))
        }
    }

    @Test
    fun userSchemesAllowOnlyTheirWhitelistedNames() {
        // The whitelisted names are hidden (""), so only the empty name passes.
        val auth = UserAuthData()
        assertTrue(auth.isAllowed("", AuthScheme.PRIMARY))
        assertTrue(auth.isAllowed("", AuthScheme.SECONDARY))
        // A name outside the whitelist is refused.
        assertFalse(auth.isAllowed("email", AuthScheme.SECONDARY))
        // An identity-bound scheme is refused for user data, even for a name that passes the other
        // schemes.
        assertFalse(auth.isAllowed("", AuthScheme.IDENTITY_BOUND))
    }
}
