package qoe

import app.lifecycle.ConfigProvider
import kb.ScreenVisibilityMonitor

/** The started QoE configuration (QoeController), with its screen visibility monitor when the session is sampled. */
interface ConfigProviderImpl : ConfigProvider {
    val visibilityMonitor: ScreenVisibilityMonitor?
}
