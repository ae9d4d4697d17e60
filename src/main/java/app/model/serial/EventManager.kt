package app.model.serial

import app.model.Topic
import app.queue.ConfigValue
import app.queue.RequestQueue2
import app.queue.ServiceBridge

/** The request queue's link to the real-time service: the connection state, the registered topics, the transport. */
class EventManager(val transport: ServiceBridge, val config: ConfigValue, val requestQueue: RequestQueue2) {
    @Volatile
    var connected = false

    val queue = EventQueue(transport)

    /** Drops the topic's registration and every batch that carried it. */
    fun removeBatchesFor(topic: Topic) {
        synchronized(queue) {
            val removed = queue.entries.filter { it.owner == topic }
            queue.entries.removeAll(removed)
            queue.batches.values.removeAll { batch -> batch.items.any { it in removed } }
        }
    }

    companion object {
        const val logTag = "nf_nrts_events"
    }
}
