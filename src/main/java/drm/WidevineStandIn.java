// Stand-in for the device's Widevine DRM plug-in: on a device without a Widevine MediaDrm (such as
// Robolectric's Android) the device identity comes from here (a fixed system id, a device id from the build values).
package drm;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class WidevineStandIn {
    static final String SYSTEM_ID = "0";

    private WidevineStandIn() {
    }

    static byte[] deviceUniqueId() {
        try {
            String device = Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
            return MessageDigest.getInstance("SHA-256").digest(device.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
