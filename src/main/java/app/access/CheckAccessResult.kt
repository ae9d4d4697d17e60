/*
 * Holds the outcome of a single access check: its state and status, plus an optional log reason,
 * profile gate reason, cache flag and trace id.
 */
package app.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

data class AccessCheckResult(
    val state: AccessState,
    val status: Status,
    val logReason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isCached: Boolean = false,
    val traceId: String? = null,
) {
    /**
     * The text starts with the alias name, and a null logReason prints as "null" inside the
     * quotes.
     */
    override fun toString(): String {
        return "CheckAccessResult state=" + state + ", status=" + status + ", logReason=\"" + logReason +
            "\", profileGateReason=" + profileGateReason + ", isCached=" + isCached + ", traceId=" + traceId
    }
}
typealias CheckAccessResult = AccessCheckResult
