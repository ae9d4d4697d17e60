package app.deviceid2;

import app.network.VolleyRequest;
import app.stream.StreamBase;

/** The stream of one MSL request over its HTTP request. */
public final class ResponseStream extends StreamBase {
    public final NetworkRequest2 request;
    public final VolleyRequest http;

    public ResponseStream(NetworkRequest2 request, VolleyRequest http) {
        this.request = request;
        this.http = http;
    }
}
