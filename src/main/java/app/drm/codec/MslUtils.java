/*
 * Static helpers: toPlain and toMap turn a tree of parameter builders and lists into plain
 * HashMaps and ArrayLists, disconnectAll disconnects the socket of each connection recorded on a
 * pending request's callback, and isBlank tests strings. The two messages that disconnectAll
 * throws with are decoded into static fields when the class loads.
 */
package app.drm.codec;

import app.deviceid2.HeaderRecord;
import app.deviceid2.NetworkRequest2;
import app.drm.cipher.ClientHolderImpl;
import app.msl.client.PendingRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.msl.store.MessageOptions;

import transport.Connection;

public abstract class MslUtils
{
    static String msgNullArgument;
    static String msgNullState;
    
    static {
        initialize(false);
    }

    /**
     * Recurses through the tree: the NULL sentinel becomes null, builders become maps, lists
     * become ArrayLists in index order, and any other value is returned as is.
     */
    public static Object toPlain(final Object o) {
        if (o == params.ParameterBuilder.NULL) {
            return null;
        }
        if (o instanceof params.ParameterBuilder) {
            return toMap((params.ParameterBuilder)o);
        }
        if (o instanceof params.ParameterList) {
            final params.ParameterList list = (params.ParameterList)o;
            final ArrayList<Object> list2 = new ArrayList<Object>();
            for (int i = 0; i < list.items.size(); ++i) {
                list2.add(toPlain(list.get(i)));
            }
            return list2;
        }
        return o;
    }
    
    /**
     * Keys are copied unchanged; each value goes through toPlain, so nested builders and lists are
     * converted too.
     */
    public static HashMap toMap(final params.ParameterBuilder builder) {
        final HashMap<String, Object> value = new HashMap<String, Object>();
        for (final String s : (Set<String>)builder.fields.keySet()) {
            value.put(s, toPlain(builder.get(s)));
        }
        return value;
    }
    
    /**
     * Returns the shared default options no matter which client is passed.
     */
    public static MessageOptions defaultStatus(final ClientHolderImpl clientHolderImpl) {
        return MessageOptions.DEFAULT;
    }
    
    public static void disconnectAll(final PendingRequest pendingRequest) {
        if (pendingRequest == null) {
            throw new IllegalStateException(MslUtils.msgNullArgument);
        }
        final NetworkRequest2 callback = pendingRequest.callback;
        if (callback == null) {
            throw new IllegalStateException(MslUtils.msgNullState);
        }
        // Holding the list's own lock keeps other code that synchronizes on it from adding or
        // removing records while the loop runs.
        synchronized (callback.headerRecords) {
            final ArrayList<HeaderRecord> list = (ArrayList<HeaderRecord>)callback.headerRecords;
            for (int i = 0; i < list.size(); ++i) {
                ((Connection)list.get(i)).socket.disconnect();
            }
        }
    }
    
    public static boolean isBlank(final String s) {
        return s == null || "".equals(s.trim());
    }
    
    public static void initialize(final boolean b) {
        if (b) {
            initialize(!b);
        }
        MslUtils.msgNullState = UserAuthData.decode("");
        MslUtils.msgNullArgument = UserAuthData.decode("");
    }
}
