package app.deviceid2;

/** The HTTP request behind one response stream of an MSL request. */
public interface RequestHandle {
}
