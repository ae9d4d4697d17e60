package app.graphql

import app.status.SlotStatus

/** A cloud-save server call's outcome: the slot's server copy (content, snapshot, time) or the failure. */
data class FetchResult(
    val status: SlotStatus,
    val slotId: String,
    val content: String?,
    val snapshotId: String?,
    val errorMessage: String?,
    val requestUuid: String?,
    val timestamp: String?,
    val correlationId: String?,
    val httpStatusCode: String? = null,
)
