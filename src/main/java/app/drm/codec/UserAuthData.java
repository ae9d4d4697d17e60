/*
 * Grants access by caller name and scheme against names held in static fields, and supplies
 * decode, which the other classes here also use to fill their message fields. Under the primary
 * scheme the name and token fields pass; under the secondary scheme the email and name fields
 * pass, so the name field passes under both.
 */
package app.drm.codec;

import com.netflix.msl.MslEntityAuthException;

import app.drm.crypto.BaseCode;

import authz.Authorizer;

import java.util.Objects;

import scheme.AuthScheme;

public final class UserAuthData implements Authorizer
{
    public static char[] decodeTable;
    static String emailField;
    static String messageField;
    static String nameField;
    static String tokenField;
    
    static {
        initialize(false);
    }
    
    public static void initialize(final boolean b) {
        if (b) {
            initialize(!b);
        }
        UserAuthData.emailField = decode("");
        UserAuthData.nameField = decode("");
        UserAuthData.messageField = decode("");
        UserAuthData.tokenField = decode("");
    }
    
    // XORs each character with a key table that is built once on first use
    public static String decode(String value) {
        if (decodeTable == null) {
            // Each entry depends on the one before it, and the modulo keeps every entry between 0
            // and 62.
            decodeTable = new char['\u7fff'];
            int value1 = 3;
            for (int i = 0; i < 32767; ++i) {
                value1 = (value1 + (value1 ^ i) + 38) % 63;
                decodeTable[i] = (char)value1;
            }
        }
        final char[] array = new char[value.length()];
        final char[] charArray = value.toCharArray();
        // Input longer than the 32767-entry table would index past its end; applying decode twice
        // gives back the original text, since XOR with the same key undoes itself.
        for (int j = 0; j < value.length(); ++j) {
            final int n = j;
            // The new array starts as zeros, so += acts here as a plain assignment.
            array[n] += (char)(charArray[j] ^ decodeTable[j]);
        }
        value = new String(array);
        return value;
    }
    
    @Override
    public void reset() {
    }
    
    public boolean isAllowed(final String s, final AuthScheme authScheme) {
        Objects.toString(authScheme);
        // Example: the token field under SECONDARY passes the first test into this branch, then
        // fails the email-or-name check, so it is refused.
        if (!UserAuthData.nameField.equals(s) && !UserAuthData.tokenField.equals(s) || authScheme != AuthScheme.PRIMARY) {
            return (UserAuthData.emailField.equals(s) || UserAuthData.nameField.equals(s)) && authScheme == AuthScheme.SECONDARY;
        }
        return true;
    }
    
    @Override
    public void checkAccess(final String s, final AuthScheme authScheme) {
        try {
            if (this.isAllowed(s, authScheme)) {
                return;
            }
            throw new MslEntityAuthException(BaseCode.ENTITY_AUTH_FAILED, new StringBuilder(UserAuthData.messageField).append(s).append("").append(authScheme.name).toString());
        }
        catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows the original throwable without wrapping it, even when it is checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
