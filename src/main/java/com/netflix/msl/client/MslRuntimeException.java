/*
 * Unchecked exception type whose only member is its own lazily built decodeString helper. It
 * differs from the other helpers only in the constant 106 used to fill its key table, which is
 * cached in the public static xorKey.
 */
package com.netflix.msl.client;

public class MslRuntimeException extends RuntimeException {
    public static char[] xorKey = null;

    // Builds the key table once, then XORs each character with the key at its position.
    public static String decodeString(String str) {
        if (xorKey == null) {
            int key;
            xorKey = new char[32767];
            key = 3;
            for (int i = 0; i < 32767; i++) {
                key = ((key ^ i) + key + 106) % 63;
                xorKey[i] = (char) key;
            }
        }
        int i2;
        char[] charArray = new char[str.length()];
        char[] charArray2 = str.toCharArray();
        for (i2 = 0; i2 < str.length(); i2++) {
            // Because the array starts zero-filled, each result char equals the input char XOR its
            // key.
            charArray[i2] = (char) (charArray[i2] + (charArray2[i2] ^ xorKey[i2]));
        }
        return new String(charArray);
    }
}
