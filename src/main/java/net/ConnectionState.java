package net;

/** Whether the SDK's connection was closed. */
public class ConnectionState implements ConnectionHandle {
    private volatile boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
