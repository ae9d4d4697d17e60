package com.netflix.games.storage.blobs

import androidx.annotation.Keep

/** A blob's Base64 data and the time it was written. */
@Keep
data class Base64BlobContainer(val timestamp: String?, val data: String?)

/** The server's and this device's copies of a blob that disagree. */
@Keep
data class Conflict(val remoteContainer: Base64BlobContainer, val localContainer: Base64BlobContainer)

/** A read blob, or the conflict that stops the read. */
@Keep
data class ReadPlayerBlobResult(val container: Base64BlobContainer, val conflict: Conflict?)

/** The outcome of a delete, carrying a [Conflict] if one occurred. */
@Keep
data class DeletePlayerBlobResult(val conflict: Conflict?)
