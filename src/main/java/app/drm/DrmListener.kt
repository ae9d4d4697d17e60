package app.drm

/** The listener of the DRM session's events that waits for the MSL client; cleared once it exists. */
object DrmListener {
    @JvmField
    var current: Any? = null
}
