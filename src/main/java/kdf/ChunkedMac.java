/*
 * Derives output blocks with an HMAC: finish hashes the previous block (skipped for the first),
 * the whole buffer and a one-byte counter taken from bufferOffset, and writes the result into
 * lastBlock. The caller fills buffer and lastBlock and advances bufferOffset between calls.
 * decryptString also supplies KeyDerivationParameters' error text.
 */
package kdf;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;

import org.bouncycastle.crypto.DataLengthException;

public final class ChunkedMac {
    static String errorMessage;
    public final HMac engine;
    public byte[] lastBlock;
    public byte[] buffer;
    public int bufferOffset;
    public final int blockSize;
    public static char[] xorKey;

    static {
        initStrings(false);
    }

    public ChunkedMac(Digest engine) {
        // doFinal writes blockSize bytes, so lastBlock needs at least that many.
        this.engine = new HMac(engine);
        this.blockSize = engine.getDigestSize();
    }

    public static String decryptString(String input) {
        // Decodes the input by xoring it with a lazily generated key table.

        if (xorKey == null) {
            // Built once and reused. Entries stay below 63, and input longer than 32767 chars
            // indexes past the table.
            xorKey = new char[32767];

            int prng = 3;
            for (int i = 0; i < xorKey.length; i++) {
                prng = (prng + (prng ^ i) + 55) % 63;
                xorKey[i] = (char) prng;
            }
        }

        char[] output = new char[input.length()];
        char[] ref = input.toCharArray();

        for (int i = 0; i < input.length(); i++) {
            output[i] += ref[i] ^ xorKey[i];
        }

        return new String(output);
    }

    public void finish() {
        // Computes the next output block into lastBlock; at most 255 blocks can be produced
        int blockNum = this.bufferOffset / this.blockSize + 1;

        // With blockSize 32 and bufferOffset 64, blockNum is 3. The limit keeps the counter within
        // the single byte fed to the HMAC.
        if (blockNum >= 256) {
            throw new DataLengthException(errorMessage);
        }

        if (this.bufferOffset != 0) {
            // chain the previous output block
            this.engine.update(this.lastBlock, 0, this.blockSize);
        }

        this.engine.update(this.buffer, 0, this.buffer.length);
        this.engine.update((byte) blockNum);
        this.engine.doFinal(this.lastBlock, 0);
    }

    public static void initStrings(boolean initStrings) {
        if (initStrings) {
            initStrings(false);
        }
        errorMessage = decryptString("");
    }
}
