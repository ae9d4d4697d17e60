package app.msl.session;

import android.content.Context;
import app.drm.cipher.KeyCryptoFactory;
import app.msl.client.AccessServiceRef;
import app.msl.store.MemoryStore;

/** The MSL client's crypto session for this app, bound to the client context it serves. */
public class CipherCodecImpl extends CipherCodec {
    public final Context context;
    public final MemoryStore store;
    public AccessServiceRef client;

    public CipherCodecImpl(Context context, KeyCryptoFactory callbacks, MemoryStore store) {
        super(callbacks);
        this.context = context;
        this.store = store;
    }

    public void setClient(AccessServiceRef client) {
        this.client = client;
    }
}
