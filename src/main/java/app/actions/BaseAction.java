/*
 * Base for message-driven actions. The constructor accepts a message context only when its index
 * equals the subclass's type id, throws IllegalArgumentException otherwise, and keeps the client
 * for execute to use.
 */
package app.actions;

import app.msl.client.MslClientBase;

import msl.message.MessageContext;

public abstract class BaseAction implements Action {
    static String messagePrefix;
    static String messageSeparator;
    public final MslClientBase context;

    static {
        initStatics(false);
    }

    /**
     * getTypeId runs inside this constructor, before subclass fields are set, so a subclass must
     * return a constant that uses no instance state.
     */
    public BaseAction(MessageContext messageContext, MslClientBase mslClientBase) {
        if (messageContext.getIndex() == getTypeId()) {
            messageContext.getEncoding().name();
            messageContext.getEncoding().getValue();
            this.context = mslClientBase;
            return;
        }
        throw new IllegalArgumentException(new StringBuilder(messagePrefix).append(getTypeId()).append(messageSeparator).append(messageContext.getIndex()).toString());
    }

    public static void initStatics(boolean reinit) {
        if (reinit) {
            initStatics(false);
        }
        messagePrefix = LogoutAction.decode("");
        messageSeparator = LogoutAction.decode("");
    }

    public abstract int getTypeId();
}
