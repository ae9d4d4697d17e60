package transport;

import java.net.HttpURLConnection;

/** An MSL request's HTTP connection, which the client drops when the request ends. */
public abstract class Connection {
    public HttpURLConnection socket;
}
