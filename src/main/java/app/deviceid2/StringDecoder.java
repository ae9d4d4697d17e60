/*
 * Maps a string to another of the same length by XOR-ing each character with the table entry at
 * the same index; the table is built once, on the first call.
 */
package app.deviceid2;

import app.msl.client.MslClientBase;

public final class StringDecoder extends BaseRequestHandler {
    public static char[] table;

    public StringDecoder(MslClientBase mslClientBase) {
        super(mslClientBase);
    }

    // Builds the keystream table once, then XORs it with the input.
    public static String decode(String str) {
        // Each entry depends on the one before it, starting from 3, and always lies between 0 and
        // 62 because of the % 63. Input longer than 32767 characters would index past the table
        // and throw ArrayIndexOutOfBoundsException.
        if (table == null) {
            char[] chars = new char[32767];
            table = chars;
            int i = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                chars[i2] = (char) ((i + (i ^ i2) + 52) % 63);
                i = chars[i2];
            }
        }
        char[] result = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i3 = 0; i3 < str.length(); i3++) {
            result[i3] = (char) ((charArray[i3] ^ table[i3]) + result[i3]);
        }
        return new String(result);
    }
}
