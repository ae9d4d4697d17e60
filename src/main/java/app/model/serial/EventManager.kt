package app.model.serial

import app.model.Topic
import app.queue.ConfigValue
import app.queue.RequestQueue2
import app.queue.ServiceBridge
import app.websocket.ConnectionInfo
import app.websocket.ConnectionListener
import app.websocket.ConnectionStatus

/**
 * The request queue's link to the real-time service: the connection state, the registered topics, the transport.
 * It follows the gaming socket's status as a listener of the platform agent; the socket's message format is
 * hidden, so it turns no message into a signal.
 */
class EventManager(val transport: ServiceBridge, val config: ConfigValue, val requestQueue: RequestQueue2) : ConnectionListener {
    @Volatile
    var connected = false

    val queue = EventQueue(transport)

    init {
        ServiceBridge.findAgent(transport).retryPolicy.listeners.add(this)
    }

    override fun onMessage(text: String): Boolean = false

    override fun onClose() {
        connected = false
    }

    override fun onStatusChanged(info: ConnectionInfo) {
        connected = info.status == ConnectionStatus.CONNECTED
    }

    override fun isActive(): Boolean = true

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
