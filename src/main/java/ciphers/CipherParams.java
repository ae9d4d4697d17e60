package ciphers;

/** The cipher an MSL session key is used with. */
public final class CipherParams {
    public final String cipherSpec;

    public CipherParams(String cipherSpec) {
        this.cipherSpec = cipherSpec;
    }
}
