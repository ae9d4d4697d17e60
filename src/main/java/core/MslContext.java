package core;

import codec.MessageCodec;
import entityauth.EntityIdentity;
import entityauth.EntityScheme;

/** Stand-in for the MSL context: the entity schemes it knows and its message codec. */
public interface MslContext {
    EntityScheme getEntityScheme(EntityIdentity identity);

    MessageCodec getCodec();
}
