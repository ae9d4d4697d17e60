package app.talveren

import com.netflix.mediaclient.Log
import kotlinx.coroutines.delay

/**
 * Cancelled by onReadyForInit, onUnrecoverableError or a new load. Otherwise it ends setup as
 * TIMED_OUT.
 */
internal suspend fun TalveRen.timeout() {
    // the bridge has 7 seconds to report that it is ready for init
    delay(7000L)
    Log.a(TalveRen.logTag, "bridge timeout during setup _talveRenBridgeStatus TIMED_OUT")
    _talveRenBridgeStatus.value = BridgeStatus.TIMED_OUT
    cleanup()
}
