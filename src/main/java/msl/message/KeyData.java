package msl.message;

import java.io.OutputStream;

/** Where a message's payload is written (the request body stream). */
public abstract class KeyData extends OutputStream {
}
