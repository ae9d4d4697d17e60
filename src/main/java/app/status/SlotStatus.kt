package app.status

import com.netflix.games.errors.ErrorCodes

/** The outcome of one cloud-save operation and the SDK error code it gives the game. */
enum class SlotStatus(val error: Int) {
    OK(0),
    INTERNAL(ErrorCodes.Common.INTERNAL),
    NETWORK(ErrorCodes.Common.NETWORK),
    BLOB_NAME_NOT_FOUND(ErrorCodes.BlobStore.BLOB_NAME_NOT_FOUND),
    SLOT_NOT_FOUND(ErrorCodes.BlobStore.BLOB_NAME_NOT_FOUND),
    DISK_ACCESS(ErrorCodes.Common.DISK_ACCESS),
    INTERRUPTED_BY_PLAYER_SWITCH(ErrorCodes.Common.INTERRUPTED_BY_PLAYER_SWITCH),
    BLOB_NAME_INVALID(ErrorCodes.BlobStore.BLOB_NAME_INVALID),
    SLOT_CONFLICT(0),
    SLOT_LOCKED(ErrorCodes.Common.SERVICE_UNAVAILABLE),
    LOCAL_STORAGE_LIMIT_EXCEEDED(ErrorCodes.BlobStore.BLOB_LIMIT_EXCEEDED),
    CLOUD_STORAGE_LIMIT_EXCEEDED(ErrorCodes.BlobStore.BLOB_SIZE_LIMIT_EXCEEDED),
    QUOTA_EXCEEDED(ErrorCodes.BlobStore.BLOB_LIMIT_EXCEEDED);

    companion object {
        /** The status of an SDK error code (the first with that code), INTERNAL for an unknown one. */
        fun fromCode(code: Int): SlotStatus = entries.firstOrNull { it.error == code } ?: INTERNAL
    }
}
