package app.endpoint;

import java.net.URL;

/** Gives the server's base URL. */
public interface EndpointProvider {
    URL getBaseUrl();
}
