package msg.message;

/** Reads MSL messages (the message factory's decoder). */
public class MessageDecoder {
}
