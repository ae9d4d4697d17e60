/*
 * Routes incoming signals either to a pending flow holder for their topic or to a single listener,
 * and exposes shared flows for requests and modes. Holders are keyed by the topic's hashCode.
 * Cancelling a topic removes its holder, cancels the holder's scope and drops the stored batches
 * for that topic. State and enable changes are launched in the supplied coroutine scope rather
 * than run inline.
 */
package app.queue

import app.model.SignalListener
import app.model.Signal
import app.model.Topic
import app.model.Action
import app.model.Mode
import app.model.serial.EventManager
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class RequestQueue2(
    context: ServiceBridge,
    config: ConfigValue,
    private val scope: CoroutineScope,
) : RequestQueue {
    internal val store = EventManager(context, config, this)

    private val pendingRequests = ConcurrentHashMap<Int, FlowHolder>()

    /**
     * The writable flows stay internal; outside code sees only the read-only SharedFlow views.
     */
    internal val requests = MutableSharedFlow<Action>()
    val requestFlow: SharedFlow<Action> = requests
    internal val responses = MutableSharedFlow<Mode>()
    val responseFlow: SharedFlow<Mode> = responses

    var listener: SignalListener? = null

    fun submit(signal: Signal) {
        // Topics with equal hashCode values share one entry, so a signal goes to whichever holder
        // is stored under that hash.
        val existing = pendingRequests[signal.topic.hashCode()]
        if (existing != null) {
            // When a holder exists, the signal is passed to collectSession in a new coroutine and
            // the listener is not called.
            scope.launch { collectSession(existing, signal, this@RequestQueue2) }
            return
        }

        val handler = listener
        // If there is neither a holder nor a listener, the signal is only logged with its topic
        // appended.
        if (handler != null) {
            handler.onEvent(signal)
        } else Log.c(log.logTag, QueueLogger.decrypt("") + signal.topic)
    }

    @Synchronized
    fun cancel(topic: Topic) {
        // If no holder is stored, nothing is cancelled, but batch removal still runs.
        pendingRequests.remove(topic.hashCode())?.scope?.cancel()
        store.removeBatchesFor(topic)
    }

    fun updateState(topic: Topic, z: Boolean) {
        // Returns at once; the emission runs later in a new coroutine on scope, and setEnabled
        // below works the same way.
        scope.launch { emitRequest(z, topic) }
    }

    fun setEnabled(z: Boolean) {
        scope.launch { emitMode(z) }
    }

    companion object {
        @JvmField
        val log = QueueLogger()
    }
}
