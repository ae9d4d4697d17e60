/*
 * Collects subscription actions and logs the outcome of each one; for the ngp-sdk-echo topic it
 * also posts the owner's echo task to the main thread after ECHO_INTERVAL_MS.
 */
package app.social

import app.model.Action
import app.model.TopicError
import app.model.TopicNotFound
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.MainThreadHolder
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionStatusCollector(
    private val owner: NrtsEventHandler
) : FlowCollector<Action> {
    private suspend fun handleEvent(event: Action) {
        when (event) {
            is TopicNotFound -> {
                Log.a(
                    "nf_socialSubscriptionHandler",
                    "Subscription successful! topic: ${event.topicName}"
                )
                // Only this topic name starts the echo; other topics are only logged.
                if (event.topicName == "ngp-sdk-echo") {
                    // Schedule the echo task on the main thread after 30 seconds
                    MainThreadHolder.mainHandler.postDelayed(owner.echoTask, NrtsEventHandler.ECHO_INTERVAL_MS)
                }
            }

            is TopicError -> Log.a(
                "nf_socialSubscriptionHandler",
                "Subscription failed topic: ${event.topicName}"
            )
        }
    }

    /**
     * Values are handled one at a time, in order; actions of any other type match no branch and
     * are ignored.
     */
    override suspend fun emit(value: Action) {
        this.handleEvent(value)
    }
}
