package msg.message;

import app.msl.message.PayloadCodec;

/** Makes MSL message streams from its decoder and payload codec. */
public class MessageFactory {
    public final MessageDecoder decoder;
    public final PayloadCodec codec;

    public MessageFactory(MessageDecoder decoder, PayloadCodec codec) {
        this.decoder = decoder;
        this.codec = codec;
    }
}
