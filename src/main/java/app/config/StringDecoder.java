/*
 * XORs each character of a string with a static key table that is built on the first call and kept
 * for all later calls. Position j always uses keyBytes[j].
 */
package app.config;

import android.content.Context;

public final class StringDecoder implements AppContextProvider {

    public StringDecoder(Context context) {
        this.context = context;
    }

    // XORs each character with a lazily generated key stream
    public static String decode(String s) {
        // Each entry comes from a running value reduced modulo 63, so every key char lies in
        // 0..62. Inputs must not be longer than the 0x7fff table entries.
        if(keyBytes == null) {
            keyBytes = new char[0x7fff];
            int k = 3;
            for(int i = 0; i < 0x7fff; i++) {
                k = (k + (k ^ i) + 69) % 63;
                keyBytes[i] = (char)k;
            }

        }
        // The new array starts zeroed, so the += below acts as a plain assignment.
        char achar[] = new char[s.length()];
        char achar1[] = s.toCharArray();
        for(int j = 0; j < s.length(); j++)
            achar[j] += (char)(achar1[j] ^ keyBytes[j]);

        return new String(achar);
    }

    public final Context context;
    public static char keyBytes[];
}
