/*
 * Replaces MediaDrm's native calls under Robolectric so that every crypto scheme reports as
 * supported, opening a session fails as not provisioned, and a provisioning round trip ends in a
 * server denial. The provisioning request it builds carries the URL held in the static field. That
 * field must be set before a request is built, or the request carries null.
 */
package drm.error;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric's MediaDrm as a Widevine device that isn't provisioned and rejects every provisioning answer. */
@Implements(MediaDrm.class)
public class UnprovisionedWidevine {
    /**
     * Shared by all shadowed MediaDrm instances and read each time a provisioning request is
     * built, so it can be set before the code under test asks for provisioning.
     */
    static String provisioningUrl;

    @Implementation
    protected static boolean isCryptoSchemeSupportedNative(byte[] uuid, String mimeType, int securityLevel) {
        return true;
    }

    @Implementation
    protected byte[] openSessionNative(int securityLevel) throws NotProvisionedException {
        throw new NotProvisionedException("not provisioned");
    }

    @Implementation
    protected MediaDrm.ProvisionRequest getProvisionRequestNative(int certType, String certAuthority) {
        // The request is built and filled by reflection on its private fields mDefaultUrl and
        // mData, so those names must match the framework class Robolectric loads.
        MediaDrm.ProvisionRequest request = ReflectionHelpers.callConstructor(MediaDrm.ProvisionRequest.class);
        ReflectionHelpers.setField(request, "mDefaultUrl", provisioningUrl);
        ReflectionHelpers.setField(request, "mData", "provisioning request".getBytes(StandardCharsets.UTF_8));
        return request;
    }

    @Implementation
    protected MediaDrm.Certificate provideProvisionResponseNative(byte[] response) throws DeniedByServerException {
        // Puts the response bytes, decoded as UTF-8, into the message so the answer that reached
        // the device can be seen; for example, a response "abc" gives "rejected: abc".
        throw new DeniedByServerException("rejected: " + new String(response, StandardCharsets.UTF_8));
    }
}
