package encoding;

/** The MSL client's encoder factory (its message store gives it, MemoryStore). */
public class MessageCodecImpl extends MessageCodec {
}
