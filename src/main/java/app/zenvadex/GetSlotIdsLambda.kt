/*
 * Looks up the saved ids for one slot and hands them to the caller's callback. SlotDownloader does
 * the lookup with the repository's user agent, context and client. If it throws any Exception, the
 * failure is reported and the result becomes an error carrying the failure's status code. On
 * either path, the result goes through repository.runOnMain to the nested wrapper, which only
 * forwards it to the callback.
 */
package app.zenvadex

import app.zenvadex.client.ZenvaDexCallback
import app.zenvadex.db.DatabaseManager
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult

internal class GetSlotIdsLambda(
  private val requestUuid: String,
  private val repository: ZenvaDexOperationManager,
  private val client: DatabaseManager,
  private val slotName: String,
  private val callback: Callback<List<String>>,
) {
  suspend operator fun invoke() {
    var result: NetflixResult<List<String>>

    try {
      val slotDownloader =
        SlotDownloader(
          requestUuid = requestUuid,
          userAgent = repository.userAgent,
          context = repository.applicationContext,
          client = client,
          zenvaDexClient = repository.zenvaDexClient,
          slotName = slotName,
        )
      result = slotDownloader.execute()
    } catch (ex: Exception) {
      // Log and report the failure, then answer with its error status
      val failureReason = repository.resolveProfileError(requestUuid)
      repository.reportFailure(failureReason, "getSlotIds() threw an exception", ex)
      (repository.zenvaDexClient as ZenvaDexCallback).c(
        slotName,
        CloudSaveReadType.getIds,
        null,
        null,
        failureReason,
        null,
        null,
      )
      // Both paths assign result, so the callback gets one answer. An Error, which is not an
      // Exception, escapes instead.
      result = NetflixResult.withError(failureReason.statusCode)
    }

    repository.runOnMain { GetSlotIdsCallbackLambda(callback, result).invoke() }
  }

  private class GetSlotIdsCallbackLambda(
    private val callback: Callback<List<String>>,
    private val result: NetflixResult<List<String>>,
  ) {
    suspend operator fun invoke() {
      callback.onResult(result)
    }
  }
}
