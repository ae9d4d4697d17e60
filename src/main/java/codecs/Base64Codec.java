package codecs;

import android.util.Base64;

/** Base64 text of bytes, and back. */
public final class Base64Codec {
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
