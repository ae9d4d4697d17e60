/*
 * Waits for an agent to become ready and then asks the originating request's user agent to log out
 * of MSL, but only when a user is logged in. Its log text lives in static fields that the class
 * initializer decodes once through this class's own XOR decoder. onReady forwards to
 * logoutIfLoggedIn, while onFailed only logs.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.user.UserAgent;

class LogoutOnReadyListener implements AgentReadyListener {
    
    static String failedMessage;
    static String notLoggedInMessage;
    static String readyMessage;
    static String logTag;
    static String logoutMessage;
    
    static {
        // The key table field has no initializer, so decodeString can build it lazily here even
        // though that field is declared below this block.
        initStrings(false);
    }
    
    public static char[] keyTable;
    final MSLVolleyRequest request;
    
    // Builds the key table on first use, then XORs each char of the input with it.
    public static String decodeString(final String s) {
        if (LogoutOnReadyListener.keyTable == null) {
            LogoutOnReadyListener.keyTable = new char[32767];
            int i = 3;
            for (int j = 0; j < 32767; ++j) {
                // Same shape as the other decoder but with offset 70, so the first entry is (3 + 3
                // + 70) % 63 = 13.
                i = (i + (i ^ j) + 70) % 63;
                LogoutOnReadyListener.keyTable[j] = (char)i;
            }
        }
        final char[] array = new char[s.length()];
        final char[] charArray = s.toCharArray();
        for (int k = 0; k < s.length(); ++k) {
            final char[] array2 = array;
            final int n = k;
            array2[n] += (char)(charArray[k] ^ LogoutOnReadyListener.keyTable[k]);
        }
        return new String(array);
    }
    
    /**
     * With true the decoding runs twice; the decoder is deterministic, so the fields end up with
     * the same values either way.
     */
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        LogoutOnReadyListener.logTag = decodeString("");
        LogoutOnReadyListener.notLoggedInMessage = decodeString("");
        LogoutOnReadyListener.readyMessage = decodeString("");
        LogoutOnReadyListener.failedMessage = decodeString("");
        LogoutOnReadyListener.logoutMessage = decodeString("");
    }
    
    public LogoutOnReadyListener(final MSLVolleyRequest request) {
        this.request = request;
    }
    
    public void logoutIfLoggedIn(final UserAgent userAgent) {
        Log.debug(LogoutOnReadyListener.logTag, LogoutOnReadyListener.readyMessage);
        if (this.request.userAgent.isUserLoggedIn()) {
            Log.debug(LogoutOnReadyListener.logTag, LogoutOnReadyListener.logoutMessage);
            this.request.userAgent.requestMslLogout();
            return;
        }
        Log.warn(LogoutOnReadyListener.logTag, LogoutOnReadyListener.notLoggedInMessage);
    }
    
    @Override
    public void onFailed() {
        Log.debug(LogoutOnReadyListener.logTag, LogoutOnReadyListener.failedMessage);
    }
    
    @Override
    public void onReady(final Agent agent) {
        // A ready agent that is not a UserAgent makes this cast throw ClassCastException.
        this.logoutIfLoggedIn((UserAgent)agent);
    }
}
