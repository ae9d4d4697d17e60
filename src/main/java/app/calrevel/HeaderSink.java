package app.calrevel;

/** Takes the header values an MSL response hands back (the client's key cache). */
public interface HeaderSink {
    void putHeader(String name, String value, boolean replace);
}
