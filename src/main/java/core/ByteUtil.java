/*
 * Decodes bytes as UTF-8; malformed sequences become the replacement character instead of
 * throwing.
 */
package core;

import java.nio.charset.StandardCharsets;

public final class ByteUtil {
    public static String toText(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
