package app.volley;

import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/** The SDK's network client: sends a request, false when it is refused or deferred. */
public interface NetworkClient {
    boolean enqueue(NetflixDataRequest request);
}
