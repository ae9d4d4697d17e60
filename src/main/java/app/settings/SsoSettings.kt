package app.settings

/** The SSO part of the client configuration: whether sign-in uses the shared SSO token, and whether it is stored. */
class SsoSettings(val sso: Boolean?, private val skipSsoWrite: Boolean?) {
    fun skipsSsoWrite(): Boolean? = skipSsoWrite
}
