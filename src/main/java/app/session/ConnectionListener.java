package app.session;

import net.ConnectionHandle;

/** Told when the connection comes and goes. */
public abstract class ConnectionListener {
    public abstract void onConnected(ConnectionHandle connection);

    public abstract void onDisconnected(ConnectionHandle connection);
}
