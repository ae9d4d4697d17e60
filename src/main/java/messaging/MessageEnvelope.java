package messaging;

import app.msl.tokens.MasterToken;
import app.msl.tokens.UserToken;
import encoding.Encodable;
import entityauth.EntityAuthData;
import java.util.HashSet;
import java.util.Set;
import msl.message.CryptoContext;
import tokens.KeyHolder;

/** An MSL message envelope as the debug writer reads it: entity auth, tokens, flags, service tokens. */
public abstract class MessageEnvelope extends CryptoContext {
    public EntityAuthData header;
    public MasterToken cacheKey;
    public UserToken keyInfo;
    public Encodable credentials;
    public Encodable token;
    public Encodable payload;
    public Set headers;
    public boolean primary;
    public boolean revoked;
    public boolean state;
    public long counter;
    public final Set<KeyHolder> keyHolders = new HashSet<>();
}
