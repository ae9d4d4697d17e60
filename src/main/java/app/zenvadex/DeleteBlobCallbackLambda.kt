/*
 * Pairs a delete-blob callback with a finished result, so that one suspend invoke can deliver the
 * result later.
 */
package app.zenvadex

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult

internal class DeleteBlobCallbackLambda(
  private val callback: Callback<DeletePlayerBlobResult>,
  private val result: NetflixResult<DeletePlayerBlobResult>
) {
  suspend operator fun invoke() {
    callback.onResult(result)
  }
}
