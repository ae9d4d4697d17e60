package app.msl.client;

/** The last failure of an MSL request, and whether the network was up then. */
public final class MslFailure {
    public final Throwable cause;
    public final boolean connected;

    public MslFailure(Throwable cause, boolean connected) {
        this.cause = cause;
        this.connected = connected;
    }
}
