package app.msl.client;

/** The request sender's state across its requests: its last failure. */
public final class NetworkRequest5 {
    public volatile MslFailure lastFailure;
}
