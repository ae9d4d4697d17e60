package encoding;

import com.netflix.msl.io.MslEncoderException;

/** An MSL object that encodes itself. */
public interface Encodable {
    byte[] encode(MessageCodec codec, MessageOptions options) throws MslEncoderException;
}
