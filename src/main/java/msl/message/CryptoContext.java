package msl.message;

import codec.MessageCodec;
import codec.MessageOptions;
import codec.ParsedMessage;
import com.netflix.msl.io.MslEncoderException;

/** Stand-in for the MSL library's encodable header base (the library itself is not used): a header that can encode itself. */
public abstract class CryptoContext {
    public abstract byte[] getEncrypted(MessageCodec codec, MessageOptions options) throws MslEncoderException;

    public abstract ParsedMessage buildEnvelope(MessageCodec codec, MessageOptions options) throws MslEncoderException;
}
