package crypto;

import codec.MessageCodec;
import codec.MessageOptions;
import com.netflix.msl.MslCryptoException;

/** Stand-in for an MSL entity's crypto context: encrypts, decrypts, signs and verifies message data. */
public interface CacheEntry {
    byte[] encrypt(byte[] data, MessageCodec codec, MessageOptions options) throws MslCryptoException;

    byte[] decrypt(byte[] data, MessageCodec codec) throws MslCryptoException;

    byte[] sign(byte[] data, MessageCodec codec, MessageOptions options, Object header) throws MslCryptoException;

    boolean verify(byte[] data, byte[] signature, MessageCodec codec) throws MslCryptoException;
}
