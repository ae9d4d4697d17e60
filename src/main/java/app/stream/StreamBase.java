package app.stream;

/** The stream of one MSL request over HTTP. */
public abstract class StreamBase {
}
