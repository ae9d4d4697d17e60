package drm.error;

/** Told how a post to the provisioning server ended: its answer (null when it gave none), or a failure. */
public interface CallbackListener {
    void onResponse(byte[] response);

    void onFailure();
}
