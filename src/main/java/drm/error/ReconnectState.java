package drm.error;

/** Where the DRM session's reconnect stands. */
public enum ReconnectState {
    IDLE
}
