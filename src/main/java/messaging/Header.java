/*
 * Declares what callers can ask of an outgoing message header: its name, description, node info,
 * six boolean state flags, key holders and attributes, and credential lookup through a Selector.
 * Its two I/O steps are feedStream, which takes a request and an input stream, and writeTo, which
 * writes to a KeyData stream and may throw IOException.
 */
package messaging;

import app.msl.credentials.UserCredential;
import encoding.Request;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import msl.message.KeyData;
import tokens.NodeInfo;

/** An outgoing MSL message as the MSL stack reads it (MessageHeader). */
public interface Header {
    String getName();

    boolean isMarked();

    Set getKeyHolders();

    String getDescription();

    Serializer getKeyHolder();

    boolean isActive();

    NodeInfo getNodeInfo();

    boolean isRevoked();

    boolean isSigned();

    boolean isEncrypted();

    boolean isCompressed();

    Map getAttributes();

    UserCredential getCredentialsFor(Selector selector, boolean validate, boolean allIdentities);

    void feedStream(Request req, InputStream os);

    void pruneSet(KeySet permittedKeySet, boolean forceMatch);

    void writeTo(KeyData destination) throws IOException;
}
