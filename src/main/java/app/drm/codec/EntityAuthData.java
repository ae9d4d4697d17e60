/*
 * Decides whether a caller name may use an authentication scheme for one fixed identity, and turns
 * a refusal into an entity-auth exception. Identity-bound schemes, primary or secondary, pass only
 * when the name equals the stored identity; the open schemes pass for any name; every other scheme
 * fails. The error texts are filled into static fields by decode calls when the class loads.
 */
package app.drm.codec;

import com.netflix.msl.MslEntityAuthException;

import app.drm.crypto.BaseCode;

import authz.Authorizer;

import java.util.Objects;

import scheme.AuthScheme;
import scheme.EntityAuthScheme;

public final class EntityAuthData implements Authorizer
{
    static String errorMessage;
    static String prefix;
    public final String identity;
    
    static {
        initialize(false);
    }
    
    /**
     * Identities that StringChecks.isBlank flags are refused up front, so the identity comparison
     * below can run without a null test.
     */
    public EntityAuthData(final String identity) {
        super();
        if (StringChecks.isBlank(identity)) {
            throw new IllegalArgumentException(EntityAuthData.errorMessage);
        }
        this.identity = identity;
    }
    
    /**
     * Passing true runs the body twice, first through the false call; either way both fields end
     * up holding the same decoded values.
     */
    public static void initialize(final boolean b) {
        if (b) {
            initialize(!b);
        }
        EntityAuthData.errorMessage = UserAuthData.decode("");
        EntityAuthData.prefix = UserAuthData.decode("");
    }
    
    @Override
    public void reset() {
    }
    
    public boolean isAllowed(final String s, final AuthScheme authScheme) {
        Objects.toString(authScheme);
        final boolean b = authScheme == AuthScheme.IDENTITY_BOUND || authScheme == EntityAuthScheme.IDENTITY_BOUND_SECONDARY;
        if (b) {
            return this.identity.equals(s);
        }
        if (authScheme != EntityAuthScheme.OPEN && authScheme != EntityAuthScheme.OPEN_SECONDARY) {
            return false;
        }
        return true;
    }
    
    @Override
    public void checkAccess(final String s, final AuthScheme authScheme) {
        try {
            if (this.isAllowed(s, authScheme)) {
                return;
            }
            throw new MslEntityAuthException(BaseCode.ENTITY_AUTH_FAILED, new StringBuilder(EntityAuthData.prefix).append(s).append("").append(authScheme.name).toString());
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
