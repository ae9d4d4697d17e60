package app.msl.util;

import android.util.Base64;

/** Encodes MSL payload bytes as base64 text. */
public class DefaultEncoder {
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
