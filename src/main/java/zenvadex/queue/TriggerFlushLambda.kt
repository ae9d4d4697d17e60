/*
 * Reconciles the owner's queued requests with stored callbacks. It counts both and logs them. If
 * there are more requests, it gives each request whose slot has no callback a key picked by its
 * operation type. It then tells the leaderboard adapter, without waiting, that the request was
 * queued.
 */
package zenvadex.queue

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TriggerFlushLambda(private val owner: ZenvaDexQueue, private val reason: String) {

    suspend fun run(scope: CoroutineScope) {
        val queueSize = owner.requestDatabaseManager.count()
        val callbacksSize = owner.getCallbackDao().countCallbacks()
        Log.a(
            LOG_TAG,
            "triggerFlush reason: ${this.reason}, db.size:$queueSize, callbacks.size:$callbacksSize"
        )
        // Only the counts are compared, not the slots, so 3 requests and 3 callbacks return at
        // once, while 4 requests and 3 callbacks walk every request.
        if (queueSize <= callbacksSize) {
            return
        }
        for (request in owner.requestDatabaseManager.getAll()) {
            val currentCallbacks = owner.getCallbackDao().findCallbacks(request.slot)
            // Slots that already have callbacks keep them unchanged.
            if (currentCallbacks == null) {
                // Store the callback key matching the request's operation type
                when (request.opType) {
                    0 -> owner.getCallbackDao()
                        .update(
                            request.slot,
                            ZenvaDexQueue.keyForOp0(
                                request.firstId,
                                request.secondId,
                                request.slot
                            )
                        )
                    2 -> owner.getCallbackDao()
                        .update(
                            request.slot,
                            ZenvaDexQueue.keyForOp2(
                                request.firstId,
                                request.secondId,
                                request.slot
                            )
                        )
                    1 -> owner.getCallbackDao()
                        .update(
                            request.slot,
                            ZenvaDexQueue.keyForOp1(
                                request.firstId,
                                request.secondId,
                                request.slot
                            )
                        )
                    // Types 3 and 4 share one key function.
                    3,
                    4 ->
                        owner.getCallbackDao()
                            .update(
                                request.slot,
                                ZenvaDexQueue.keyForOp3(
                                    request.firstId,
                                    request.secondId,
                                    request.slot
                                )
                            )
                    // Type 5 aborts the whole flush. Other unlisted types write no key but still
                    // reach the adapter notification below.
                    5 -> throw IllegalStateException(
                        "GetIds should not be in the queue ${request.firstId}, ${request.secondId}, ${request.slot}"
                    )
                }
                // This is launched on the caller's scope, so run does not wait for it. The cast
                // throws ClassCastException for any other adapter implementation.
                scope.launch {
                    (owner.leaderboardDataAdapter as LeaderboardDataAdapterImpl)
                        .onRequestQueued(request.firstId, request.secondId)
                }
            }
        }
    }

    companion object {
        private const val LOG_TAG = "nf_zenvadex_requestQueueFlush"
    }
}
