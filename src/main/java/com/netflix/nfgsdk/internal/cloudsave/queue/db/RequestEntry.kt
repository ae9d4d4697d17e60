package com.netflix.nfgsdk.internal.cloudsave.queue.db

/** One cloud-save operation waiting for the server (row of request_table). */
class RequestEntry(
    @JvmField val sequentialId: Long,
    @JvmField val profileGuid: String,
    @JvmField val slotId: String,
    @JvmField val content: String?,
    @JvmField val localSystemTimeMs: Long,
    @JvmField val requestUuid: String,
    @JvmField val type: Int,
)
