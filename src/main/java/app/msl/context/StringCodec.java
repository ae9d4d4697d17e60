package app.msl.context;

import android.util.Base64;

/** The MSL text codec: bytes carried in JSON as base64 text. */
public class StringCodec {
    public byte[] toBytes(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
