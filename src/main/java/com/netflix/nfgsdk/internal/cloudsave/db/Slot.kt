package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * One stored copy of a cloud-save slot. [state]: 0 the server's copy, 1 local, 2 deleted locally,
 * 3 a write waiting for the server.
 */
data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    var state: Int,
    val snapshotId: String?,
    val requestId: String?,
    val timestamp: String?,
) {
    fun isDeleted(): Boolean = state == 2

    /** A local row without data: it holds no slot to list. */
    fun isApplicable(): Boolean = content == null
}

class DatabaseException(message: String, cause: Throwable?) : Exception(message, cause)
