package agent;

/** The SDK's network connection state, kept by the service locator. */
public class ConnectionState {
}
