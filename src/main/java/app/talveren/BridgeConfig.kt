package app.talveren

/** The init config that the web page gets once it is ready for it. */
data class BridgeConfig(
    val appId: String?,
    val accessToken: String?,
    val animationTimeMs: Int,
    val capabilities: List<BridgeCapability>,
)
