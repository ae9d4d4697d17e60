/*
 * Checks the session operations: auto-login token, logout, profile switch, SSO login,
 * authorization code, email login, access check and login configuration. For each it checks the
 * variables JSON sent and reads the outcome through the branch matching __typename. It also shows
 * how values the client does not know arrive as UNKNOWN__.
 */
package app.graphql.operations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.graphql.types.CoroutineDispatchers
import app.graphql.types.ErrorCause
import app.graphql.types.LoginCredentials
import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import org.junit.Test

/** Session operations as the client sends them and reads them back. */
class SignInOperationsTest {
    @Test
    fun autoLoginTokenAndLogout() {
        // The token scope is sent as a plain string.
        val token = CreateAutoLoginTokenMutation("ACCOUNT_LITE_SESSION_TRANSFER")
        assertEquals("""{"tokenScope":"ACCOUNT_LITE_SESSION_TRANSFER"}""", variablesOf(token))
        // This mutation returns a bare string, not a union.
        assertEquals("t0k", dataOf(token, """{"createAutoLoginToken":"t0k"}""").createAutoLoginToken)

        val logout = NgpLogoutMutation()
        assertEquals("{}", variablesOf(logout))
        val out = dataOf(logout, """{"ngpLogout":{"__typename":"NGPLogoutFailure","reason":"NOT_LOGGED_IN"}}""").ngpLogout!!
        assertEquals("NOT_LOGGED_IN", out.logoutFailure!!.reason)
        assertNull(out.logoutSuccess)

        // A null PIN is sent as an explicit JSON null, because the parameter is not wrapped in
        // Optional.
        val switch = NgpProfileSwitchMutation("gs1", null, "P2")
        assertEquals("""{"gameplaySessionId":"gs1","profileAccessPin":null,"profileGuid":"P2"}""", variablesOf(switch))
        // ngpAuthenticatedUser is null here, and the success branch still parses.
        val switched = dataOf(switch, """{"ngpProfileSwitch":{"__typename":"NGPProfileSwitchSuccess",""" +
            """"accessToken":{"token":"at"},"ngpProfile":{"id":"P2"},"ngpAuthenticatedUser":null}}""").ngpProfileSwitch!!
        assertEquals("at", switched.success!!.accessToken.token)
        assertEquals("P2", switched.success!!.ngpProfile.id)
        assertNull(switched.failure)
    }

    @Test
    fun ssoLoginAccountAndAuthorizationCode() {
        val sso = NgpSsoLoginMutation("sso-token", "en-US")
        assertEquals("""{"ssoToken":"sso-token","locale":"en-US"}""", variablesOf(sso))
        // The SSO outcome is read through responseMeta, and the account fields through payload.
        val signedIn = dataOf(sso, """{"ngpSSOLogin":{"__typename":"NGPSSOLoginSuccess","account":{"__typename":"Account",""" +
            """"ownerGuid":"O1","profiles":[{"__typename":"Profile","message":null}]}}}""").responseMeta!!
        assertEquals("O1", signedIn.onSuccess!!.account!!.payload.ownerGuid)
        assertEquals(1, signedIn.onSuccess!!.account!!.payload.profiles.size)
        assertNull(signedIn.onFailure)

        // The authorization-code mutation sends an empty variables object.
        val code = NgpVendPlayerAuthorizationCodeMutation()
        assertEquals("{}", variablesOf(code))
        val vended = dataOf(code, """{"ngpVendPlayerAuthorizationCode":{"__typename":"NGPVendPlayerAuthorizationCodeSuccess","authorizationCode":"c0de"}}""")
        assertEquals("c0de", vended.authorizationCode.onSuccess!!.authorizationCode)
        assertNull(vended.authorizationCode.onError)
    }

    @Test
    fun emailLoginFailureWithACauseThisBuildDoesNotKnow() {
        // The absent country is left out of the nested credentials, the null reCAPTCHA result is
        // sent as null, and the UNKNOWN__ enum is written by its own name.
        val login = NgpLoginMutation(LoginCredentials("a@b.c", "pw", Optional.Absent), null, CoroutineDispatchers.UNKNOWN__)
        assertEquals(
            """{"credentials":{"userLoginId":"a@b.c","password":"pw"},"recaptchaResult":null,"profileIconSize":"UNKNOWN__"}""",
            variablesOf(login),
        )
        val failed = dataOf(login, """{"ngpLogin":{"__typename":"LoginFailure","cause":"INCORRECT_PASSWORD","message":{"value":"Wrong password"}}}""").ngpLogin!!
        // A cause the ErrorCause enum lacks is read as UNKNOWN__ while the message still comes
        // through.
        assertEquals(ErrorCause.UNKNOWN__, failed.error!!.cause)
        assertEquals("Wrong password", failed.error!!.message!!.value)
        assertNull(failed.account)
    }

    @Test
    fun accessCheckGrantedOrDenied() {
        val check = NgpCheckAccessQuery()
        assertEquals("{}", variablesOf(check))
        // The expiration epoch is written as 1.7E9 and read as a Double.
        val granted = dataOf(check, """{"ngpCheckAccess":{"__typename":"NGPAccess","ngpTokenExpirationEpoch":1.7E9,""" +
            """"renewedAccessToken":{"token":"t2"},"limits":{"__typename":"NGPLimits"}}}""").accessResult!!
        // A delta of 0.0 makes the Double comparison exact.
        assertEquals(1.7E9, granted.access!!.ngpTokenExpirationEpoch!!, 0.0)
        assertEquals("t2", granted.access!!.renewedAccessToken!!.token)
        // limits carries only its type name here.
        assertEquals("NGPLimits", granted.access!!.limits.typename)
        assertNull(granted.accessDeniedError)

        // A denial names the action the client should take, and access is null.
        val denied = dataOf(check, """{"ngpCheckAccess":{"__typename":"NGPAccessDeniedError","action":"SIGN_OUT","localizedMessage":"no"}}""").accessResult!!
        assertEquals("SIGN_OUT", denied.accessDeniedError!!.action)
        assertNull(denied.access)
    }

    @Test
    fun loginFormConfigurationAndCountries() {
        val config = NgpLoginConfigurationQuery()
        assertEquals("{}", variablesOf(config))
        // password is null in the configuration, and the countries list sits beside it in the
        // data.
        val data = dataOf(config, """{"ngpLoginConfiguration":{"flowKey":"fk","recaptchaConfiguration":{"siteKey":"sk","timeoutMs":5000},""" +
            """"userLoginId":{"minLength":3,"maxLength":50,"validationPattern":null},"password":null},""" +
            """"countries":[{"phoneCodePrefix":"+1","code":"US","name":{"value":"United States"}}]}""")
        assertEquals("sk", data.loginConfig!!.recaptchaConfiguration!!.siteKey)
        assertEquals(5000, data.loginConfig!!.recaptchaConfiguration!!.timeoutMs)
        assertEquals(50, data.loginConfig!!.userLoginId!!.maxLength)
        assertNull(data.loginConfig!!.password)
        // single() also checks that exactly one country is returned.
        assertEquals("US", data.countries!!.single().code)
    }
}
