package app.common.result

import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult

/** A slot delete's result and the request id it answers. */
class OperationResult(val result: NetflixResult<DeletePlayerBlobResult>, val correlationId: String?)
