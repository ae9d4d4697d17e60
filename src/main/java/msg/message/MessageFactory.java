package msg.message;

import app.deviceid2.NetworkRequest2;
import app.drm.crypto.BaseCode;
import app.msl.client.AccessServiceRef;
import app.msl.message.MessageHeader;
import app.msl.message.PayloadCodec;
import com.netflix.msl.MslEntityAuthException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for the MSL message control: sending a message needs the device's entity authentication
 * (the Widevine session's keys), which this platform does not have, so each request ends in the
 * entity-authentication failure the request handlers read from the future.
 */
public class MessageFactory {
    public final MessageDecoder decoder;
    public final PayloadCodec codec;

    public MessageFactory(MessageDecoder decoder, PayloadCodec codec) {
        this.decoder = decoder;
        this.codec = codec;
    }

    public Future<MessageResponse> execute(AccessServiceRef client, MessageHeader header, NetworkRequest2 request) {
        CompletableFuture<MessageResponse> result = new CompletableFuture<>();
        result.completeExceptionally(new MslEntityAuthException(BaseCode.ENTITY_AUTH_FAILED, "no DRM session keys"));
        return result;
    }
}
