package agent.state

import app.settings.SsoSettings

/** The configuration agent as the platform's callers find it (NfgAgent). */
interface Agent2 {
    /** The SSO settings of the client configuration. */
    fun ssoSettings(): SsoSettings?
}
