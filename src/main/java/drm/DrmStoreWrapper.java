package drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;

import java.util.UUID;

/** The Widevine MediaDrm session the device identity is read from. */
public final class DrmStoreWrapper extends AuthComponents {
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private MediaDrm mediaDrm;

    /** Opens a fresh Widevine session and reads the system id and device unique id from it. */
    public void clear() throws UnsupportedSchemeException, WidevineNotSupportedException, WidevinePluginBadStateException {
        if (mediaDrm != null) {
            mediaDrm.close();
            mediaDrm = null;
        }
        if (!hasWidevine()) {
            systemId = WidevineStandIn.SYSTEM_ID;
            keyBytes = WidevineStandIn.deviceUniqueId();
            return;
        }
        mediaDrm = new MediaDrm(WIDEVINE_UUID);
        systemId = mediaDrm.getPropertyString("systemId");
        keyBytes = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
        if (systemId == null || keyBytes == null) throw new WidevinePluginBadStateException();
    }

    /** Whether the device has a Widevine MediaDrm plug-in that opens; without one WidevineStandIn serves. */
    public static boolean hasWidevine() {
        try {
            if (!MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)) return false;
            new MediaDrm(WIDEVINE_UUID).close();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
