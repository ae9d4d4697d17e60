/*
 * Emits the signal, then has the manager cancel the topic that a TopicRef names.
 */
package app.queue

import app.model.Signal
import app.model.TopicRef

suspend fun collectSession(holder: FlowHolder, event: Signal, manager: RequestQueue2) {
    holder.flow.emit(event)
    if (event is TopicRef) {
        manager.cancel(event.topic)
    }
}
