package encoding;

/** The transport request a message stream belongs to (NetworkRequest2). */
public interface Request {
}
