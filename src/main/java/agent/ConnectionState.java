package agent;

import app.session.ConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's network connection state, kept by the service locator: the connection the MSL client's disconnect action and the DRM reconnect handler watch. */
public class ConnectionState extends net.ConnectionState implements app.session.ConnectionState {
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void close() {
        super.close();
        for (ConnectionListener listener : listeners) {
            listener.onDisconnected(this);
        }
    }

    @Override
    public boolean isConnected() {
        return !isClosed();
    }
}
