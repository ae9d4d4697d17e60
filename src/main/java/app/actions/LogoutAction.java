/*
 * Performs a one-time logout. The execute call that finds the client's initialized flag clear sets
 * it, resets the client, asks the logout handler for an MSL logout and reports an event; later
 * calls return at once. The class also provides decode, which the other actions use to fill their
 * static text.
 */
package app.actions;

import app.drm.cipher.KeyCryptoFactory;

import app.msl.client.MslClientBase;

import msl.message.MessageContext;

public final class LogoutAction extends BaseAction {
    static String logoutEventName;

    public static char[] keyTable;

    static {
        initStatics3(false);
    }

    public LogoutAction(MessageContext messageContext, MslClientBase mslClientBase) {
        super(messageContext, mslClientBase);
    }

    // XORs each character with a lazily generated key table
    public static String decode(String str) {
        int i = 0;
        if (keyTable == null) {
            // The table is built on the first call and reused by every later one. Each step
            // reduces a sum of non-negative terms modulo 63, so every entry lies between 0 and 62.
            keyTable = new char[32767];
            int value = 3;
            for (int index = 0; index < keyTable.length; index++) {
                value = (value + (value ^ index) + 58) % 63;
                keyTable[index] = (char) value;
            }
        }
        char[] result = new char[str.length()];
        char[] charArray = str.toCharArray();
        while (true) {
            int position = i;
            if (position >= str.length()) {
                return new String(result);
            }
            // Character n is XORed with table entry n, so the output depends only on the input,
            // and decoding a result again gives back the original string.
            result[position] = (char) (charArray[position] ^ keyTable[position]);
            i = position + 1;
        }
    }

    public static void initStatics3(boolean reinit) {
        if (reinit) {
            initStatics3(false);
        }
        logoutEventName = decode("");
    }

    @Override
    public final void execute() {
        MslClientBase mslClientBase = this.context;
        // The check and the set happen together under the flag's lock, so only one concurrent
        // caller gets past this point. The reset and the logout request run outside the lock.
        synchronized (mslClientBase.initialized) {
            if (mslClientBase.initialized.get()) {
                return;
            }
            mslClientBase.initialized.set(true);
        }
        mslClientBase.reset();
        KeyCryptoFactory keyCryptoFactory = (KeyCryptoFactory) mslClientBase.callbacks;
        keyCryptoFactory.logoutHandler.requestMslLogout();
        keyCryptoFactory.reportEvent(logoutEventName, null, null);
    }

    @Override
    public final int getTypeId() {
        return 106030;
    }
}
