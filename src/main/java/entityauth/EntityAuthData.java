package entityauth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.io.MslEncoderException;
import encoding.MessageCodec;
import encoding.MessageOptions;

/** Entity authentication data: its scheme (name, whether it encrypts) and its encoded data. */
public abstract class EntityAuthData extends EntityData {
    public final Scheme info;

    protected EntityAuthData(EntityIdentity identity, Scheme info) {
        super(identity);
        this.info = info;
    }

    public abstract Object getAuthData(MessageCodec codec, MessageOptions options) throws MslCryptoException, MslEncoderException;

    /** An entity authentication scheme. */
    public static final class Scheme {
        public final String name;
        public final boolean encrypts;

        public Scheme(String name, boolean encrypts) {
            this.name = name;
            this.encrypts = encrypts;
        }
    }
}
