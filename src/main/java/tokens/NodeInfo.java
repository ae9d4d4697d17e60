package tokens;

/** The peer information a message header may carry. */
public interface NodeInfo {
}
