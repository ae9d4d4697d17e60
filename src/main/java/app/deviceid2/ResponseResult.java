package app.deviceid2;

import java.util.Map;

/** An MSL response: the decrypted payload and the HTTP headers it came with. */
public final class ResponseResult {
    public final byte[] body;
    public final Map headers;

    public ResponseResult(byte[] body, Map headers) {
        this.body = body;
        this.headers = headers;
    }
}
