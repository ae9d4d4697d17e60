package messaging;

/** Writes MSL objects of a message for its log (MessageSerializer). */
public interface Serializer {
}
