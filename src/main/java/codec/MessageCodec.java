package codec;

import com.netflix.msl.io.MslEncoderException;
import java.nio.charset.StandardCharsets;

/** Stand-in for the MSL encoder factory: MSL objects as JSON text. */
public class MessageCodec {
    public ParsedMessage createParsedMessage() {
        return new ParsedMessage();
    }

    public ParsedMessage parseObject(byte[] data) throws MslEncoderException {
        return ParsedMessage.parse(new String(data, StandardCharsets.UTF_8));
    }

    public byte[] encode(ParsedMessage message, MessageOptions options) {
        return message.toString().getBytes(StandardCharsets.UTF_8);
    }
}
