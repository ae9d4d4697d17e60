package messaging;

import java.util.HashSet;
import java.util.Set;
import tokens.KeyHolder;

/** An MSL message envelope: the key holders (service tokens) it carries. */
public class MessageEnvelope {
    public final Set<KeyHolder> keyHolders = new HashSet<>();
}
