package agent.state

import app.settings.SsoSettings
import model.ClientFeatureConfig

/** The configuration's SSO settings; the client configuration that this build reads carries none. */
fun ClientFeatureConfig.ssoSettings(): SsoSettings? = null
