/*
 * Checked exception that wraps a MessageContext. Its message joins the context's encoding,
 * sessionId and index with separator texts, and the context stays reachable through the public
 * error field.
 */
package com.netflix.msl;

import msl.message.MessageContext;

public class MslErrorException extends Exception {
    static String fieldSeparator = null;
    static String messageSeparator = null;
    public final MessageContext error;

    static {
        initStrings(false);
    }

    public MslErrorException(MessageContext error) {
        // buildMessage runs inside the super call, before the error field is assigned; a null
        // context would throw NullPointerException there.
        super(buildMessage(error));
        this.error = error;
    }

    public static void initStrings(boolean initStrings) {
        if (initStrings) {
            initStrings(false);
        }
        // Decoded with MslMessageException.decodeString, so these texts use that class's key
        // table.
        fieldSeparator = MslMessageException.decodeString("");
        messageSeparator = MslMessageException.decodeString("");
    }

    public static String buildMessage(MessageContext error) {
        StringBuilder sb = new StringBuilder();
        sb.append(error.encoding);
        sb.append(messageSeparator);
        sb.append(error.sessionId);
        sb.append(fieldSeparator);
        sb.append(error.index);
        sb.append(")");
        return sb.toString();
    }
}
