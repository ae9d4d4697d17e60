package app.queue

import app.model.SignalListener
import app.model.Signal
import app.model.Topic
import app.model.serial.EventManager
import app.social.NrtsEventHandler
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
    private val store = EventManager(context, config, this)

    private val pendingRequests = ConcurrentHashMap<Int, FlowHolder>()

    private val requests = MutableSharedFlow<Topic>()
    val requestFlow: SharedFlow<Topic> = requests
    private val responses = MutableSharedFlow<Topic>()
    val responseFlow: SharedFlow<Topic> = responses

    var listener: SignalListener? = null

    fun submit(signal: Signal) {
        val existing = pendingRequests[signal.key.hashCode()]
        if (existing != null) {
            scope.launch(block = CollectSessionLambda(existing, signal, this))
            return
        }

        if (NrtsEventHandler.isEnabled()) {
            (listener as NrtsEventHandler?)?.handleSignal(signal)
        } else Log.c(log.logTag, QueueLogger.decrypt("") + signal.key)
    }

    @Synchronized
    fun cancel(topic: Topic) {
        pendingRequests.remove(topic.hashCode())?.scope?.cancel()
        store.removeBatchesFor(topic)
    }

    fun updateState(topic: Topic, z: Boolean) {
        scope.launch(block = EmitRequestLambda(z, topic, this))
    }

    fun setEnabled(z: Boolean) {
        scope.launch(block = EmitModeLambda(z, this))
    }

    companion object {
        @JvmField
        val log = QueueLogger()
    }
}
