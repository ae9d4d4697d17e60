package qoe

import app.lifecycle.ConfigProvider
import kb.ScreenVisibilityMonitor

/** The started QoE configuration (QoeController, not built yet), with its screen visibility monitor when sampled. */
interface ConfigProviderImpl : ConfigProvider {
    val visibilityMonitor: ScreenVisibilityMonitor?
}
