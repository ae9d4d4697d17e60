package drm.error;

/** Receives the DRM session's error reports. */
public interface CallbackHolder {
}
