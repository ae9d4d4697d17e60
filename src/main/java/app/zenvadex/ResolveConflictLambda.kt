/*
 * Settles a save conflict for one slot key using the chosen ConflictResolution, then reports the
 * outcome to a callback. SlotFetcher does the work with that resolution, the slot name and the
 * repository's context and client. If it throws any Exception, the failure is reported and the
 * result becomes an error carrying the failure's status code. On either path, the result goes
 * through repository.runOnMain to the nested wrapper, which only forwards it to the callback.
 */
package app.zenvadex

import app.zenvadex.client.ZenvaDexCallback
import app.zenvadex.db.DatabaseManager
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution

internal class ResolveConflictLambda(
  private val requestUuid: String,
  private val slotName: String,
  private val slotKey: String,
  private val repository: ZenvaDexOperationManager,
  private val client: DatabaseManager,
  private val resolution: ConflictResolution,
  private val callback: Callback<Unit>,
) {
  suspend operator fun invoke() {
    var result: NetflixResult<Unit>

    try {
      val slotFetcher =
        SlotFetcher(
          requestUuid = requestUuid,
          slotName = slotName,
          slotUuid = slotKey,
          userAgent = repository.userAgent,
          context = repository.applicationContext,
          client = client,
          resolution = resolution,
          zenvaDexClient = repository.zenvaDexClient,
        )
      result = slotFetcher.execute()
    } catch (ex: Exception) {
      // Log and report the failure, then answer with its error status
      val failureReason = repository.resolveProfileError(slotName)
      // The d call that follows is tagged resolveSlotRemote only for KEEP_REMOTE, and
      // resolveSlotLocal for every other resolution.
      repository.reportFailure(failureReason, "resolveConflict(\"$slotKey\") threw an exception", ex)
      (repository.zenvaDexClient as ZenvaDexCallback).d(
        requestUuid,
        if (resolution == ConflictResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote
        else CloudSaveWriteType.resolveSlotLocal,
        slotKey,
        null,
        failureReason,
        null,
        null,
      )
      result = NetflixResult.withError(failureReason.statusCode)
    }

    repository.runOnMain { ResolveConflictCallbackLambda(callback, result).invoke() }
  }

  private class ResolveConflictCallbackLambda(
    private val callback: Callback<Unit>,
    private val result: NetflixResult<Unit>,
  ) {
    suspend operator fun invoke() {
      callback.onResult(result)
    }
  }
}
