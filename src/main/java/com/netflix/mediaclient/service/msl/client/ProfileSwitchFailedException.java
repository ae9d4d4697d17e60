/*
 * An unchecked exception type that also holds a static string decoder, whose key table is built
 * once and then shared by every later call.
 */
package com.netflix.mediaclient.service.msl.client;

public class ProfileSwitchFailedException extends RuntimeException {
    public static char[] keyTable;
    
    // Builds the key table on first use, then XORs each char of the input with it.
    public static String decodeString(String s) {
        if (ProfileSwitchFailedException.keyTable == null) {
            ProfileSwitchFailedException.keyTable = new char[32767];
            int i = 3;
            for (int j = 0; j < 32767; ++j) {
                // Each entry lands in 0..62; for j = 0 it is (3 + (3 ^ 0) + 99) % 63 = 42, and an
                // input longer than 32767 chars runs past the end of the table.
                i = (i + (i ^ j) + 99) % 63;
                ProfileSwitchFailedException.keyTable[j] = (char)i;
            }
        }
        final char[] array = new char[s.length()];
        final char[] charArray = s.toCharArray();
        for (int k = 0; k < s.length(); ++k) {
            final char[] array2 = array;
            final int n = k;
            array2[n] += (char)(charArray[k] ^ ProfileSwitchFailedException.keyTable[k]);
        }
        return new String(array);
    }
}
