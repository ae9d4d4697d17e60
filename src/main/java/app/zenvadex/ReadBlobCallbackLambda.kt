/*
 * Pairs a read-blob callback with a finished result, so that one suspend invoke can deliver the
 * result later.
 */
package app.zenvadex

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult

internal class ReadBlobCallbackLambda(
  private val callback: Callback<ReadPlayerBlobResult>,
  private val result: NetflixResult<ReadPlayerBlobResult>
) {
  suspend operator fun invoke() {
    callback.onResult(result)
  }
}
