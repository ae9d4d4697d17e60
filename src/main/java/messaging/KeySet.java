package messaging;

/** The key holders (service tokens) a message may carry, in its envelope. */
public class KeySet {
    public final MessageEnvelope envelope;

    public KeySet(MessageEnvelope envelope) {
        this.envelope = envelope;
    }
}
