package app.session;

import net.ConnectionHandle;

/** The connection the DRM session reconnects over, as the reconnect handler watches it. */
public interface ConnectionState extends ConnectionHandle {
    void addListener(ConnectionListener listener);

    boolean isConnected();
}
