package encoding;

/** The MSL encoder factory as the debug writer names it (codec.MessageCodec). */
public class MessageCodec extends codec.MessageCodec {
}
