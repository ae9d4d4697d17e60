/*
 * Turns bytes into lowercase hex text, two digits per byte. Null input gives an empty string.
 */
package com.netflix.mediaclient.util;

/** Hex text form of bytes. */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // Masking after the shift drops sign extension. For example, byte -1 (0xFF) gives the
        // digits 15 and 15, which is "ff".
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }
}
