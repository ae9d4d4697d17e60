/*
 * Stores freshly read feature flags on the owning agent and reapplies the current profile's
 * tooltip with them.
 */
package app.identity.autohandle

import app.deviceid3.FeatureFlagsCallback
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class FeatureFlagsListener(private val owner: AutoHandleAgentImpl) : FeatureFlagsCallback {
    override fun onFeatureFlagsRead(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
        Log.a("nf_identity_autoHandle", "featureFlagsBlob: $featureFlagsBlob")
        // A null blob or null flags returns early, so the flags stored earlier stay in force.
        val flags = featureFlagsBlob?.flags ?: return
        // Store the new flags and apply them to the current profile.
        owner.profileFlags = flags
        owner.userAgent.currentProfileGuid?.let { guid -> owner.setTooltipForProfile(guid, false) }
    }
}
