package app.stream;

import encoding.Request;
import java.io.IOException;

/** Opens the HTTP stream of one MSL request. */
public interface StreamOpener extends Request {
    StreamBase openStream() throws IOException;
}
