package app.model.serial

import app.queue.ServiceBridge
import java.util.concurrent.atomic.AtomicInteger

/** The topics registered with the real-time service and the batches that carried them, sent over [transport]. */
class EventQueue(private val transport: ServiceBridge) {
    val entries: MutableList<Reference2> = ArrayList()
    val counter = AtomicInteger()
    val batches: MutableMap<String, Batch> = LinkedHashMap()

    /** True when the message went out (or the transport has an agent to send it through). */
    fun send(message: String): Boolean = transport.probe(message)

    companion object {
        const val logTag = "nf_nrts_queue"
    }
}
