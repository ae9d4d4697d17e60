package msl.message;

import java.io.InputStream;

/** An MSL response's payload stream: its header (an error header or not) and the HTTP body it reads. */
public abstract class AccessTokenRecoveryBlock extends InputStream {
    public final CryptoContext header;
    public final InputStream source;

    protected AccessTokenRecoveryBlock(CryptoContext header, InputStream source) {
        this.header = header;
        this.source = source;
    }
}
