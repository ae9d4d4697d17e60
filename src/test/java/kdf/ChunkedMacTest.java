/*
 * Checks ChunkedMac's block step against Bouncy Castle's HKDF-Expand with SHA-256, without the
 * extract step, for 64 bytes of output. Each call to finish leaves one 32-byte block in lastBlock,
 * and the test copies the blocks out in order.
 */
package kdf;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Test;

public class ChunkedMacTest {
    /** Two blocks of a 32-byte digest: the second chains the whole first block, as HKDF-Expand does. */
    @Test
    public void blocksOfA32ByteDigestMatchHkdfExpand() {
        byte[] key = "0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] info = "session keys".getBytes(StandardCharsets.UTF_8);
        ChunkedMac mac = new ChunkedMac(new SHA256Digest());
        // State is set directly on the fields: the keyed HMAC engine, the info as buffer, and a
        // zeroed 32-byte lastBlock to receive each block.
        mac.engine.init(new KeyParameter(key));
        mac.buffer = info;
        mac.lastBlock = new byte[32];
        byte[] derived = new byte[64];
        // With no earlier offset set, none of lastBlock precedes the info, which matches T(1) =
        // HMAC(key, info || 1).
        mac.finish();
        System.arraycopy(mac.lastBlock, 0, derived, 0, 32);
        // bufferOffset 32 puts all 32 bytes of the first block before the info, which matches T(2)
        // = HMAC(key, T(1) || info || 2).
        mac.bufferOffset = 32;
        mac.finish();
        System.arraycopy(mac.lastBlock, 0, derived, 32, 32);

        byte[] expected = new byte[64];
        HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
        // skipExtractParameters uses the key directly as the pseudorandom key, so the expected
        // bytes come from HKDF-Expand alone.
        hkdf.init(HKDFParameters.skipExtractParameters(key, info));
        hkdf.generateBytes(expected, 0, 64);
        assertArrayEquals(expected, derived);
    }
}
