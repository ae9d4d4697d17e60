package msg.message;

import msl.message.AccessTokenRecoveryBlock;
import msl.message.MslResponse;

/** The response the message factory gives for one request. */
public class MessageResponse extends MslResponse {
    public MessageResponse(AccessTokenRecoveryBlock stream) {
        super(stream);
    }
}
