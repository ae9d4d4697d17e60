/*
 * Listens for realtime signals from the NrtsAgent's request queue, drops duplicate signals per
 * topic and forwards the rest to NrtsEventHandlerImpl, while a repeating echo task sends a probe
 * message through the queue's transport. start must run first: it either registers this object as
 * the queue listener and posts echoTask to the main handler, or launches SubscriptionStart. Each
 * completed echo run posts the same Runnable again ECHO_INTERVAL_MS (30 seconds) later, so the
 * echo loop keeps itself going.
 */
package app.social

import app.model.SignalListener
import app.model.Signal
import app.queue.NrtsAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

class NrtsEventHandler(
    @JvmField val userAgent: UserAgent,
    socialNrtsEventHandler: NrtsEventHandlerImpl,
    override val coroutineContext: CoroutineContext
) : SignalListener, CoroutineScope {
    var echoReceived: Boolean = false
    val receivedMessages: MutableMap<String, Int> = mutableMapOf()
    /**
     * Seeded with the message type of every SocialEventType value.
     */
    val supportedTypes: MutableList<String> = ArrayList<String>().also { list -> list.addAll(SocialEventType.values().map { it.messageType }) }
    var started: Boolean = false
    var subscriptionJob: Job? = null
    /**
     * A single Runnable instance is reused so that each sendEcho run can repost exactly this task
     * to the main handler.
     */
    val echoTask: Runnable = Runnable { sendEcho(this) }
    private val eventListener: NrtsEventHandlerImpl = socialNrtsEventHandler
    private val eventFilter: TopicDeduplicator = TopicDeduplicator()

    fun start(source: String) {
        // Makes this handler the request queue's listener and schedules the first echo ECHO_INTERVAL_MS
        // later.
        if (isInternalBuild) {
            // If the registry has no NrtsAgent or it is another implementation, the non-null cast
            // on the next line throws.
            val agent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agents?.get("NrtsAgent")
            val nrtsAgent = agent as NrtsAgentImpl
            val requestQueue = nrtsAgent.bFramework.value
            requestQueue.listener = this
            MainThreadHolder.mainHandler.postDelayed(this.echoTask, ECHO_INTERVAL_MS)
            return
        }
        launch(block = SubscriptionStart(this, source))
    }

    override fun onEvent(signal: Signal) {
        // TopicDeduplicator judges duplicates by topic name, so a repeated signal never reaches
        // the listener.
        if (eventFilter.isDuplicateEvent(signal.topic.name, signal)) {
            return
        }
        // The listener receives the signal both in its string form and as the object itself.
        eventListener.handleNrtsEvent(signal.toString(), signal)
    }

    companion object {
        internal const val ECHO_INTERVAL_MS: Long = 30000L
        private const val ECHO_CATEGORY: String = "ngpMsg"
        private const val ECHO_MSG_NAME: String = "sdk-echo"
        private const val isInternalBuild: Boolean = true

        private fun sendEcho(handler: NrtsEventHandler) {
            val agent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agents?.get("NrtsAgent")
            val nrtsAgent = agent as NrtsAgentImpl
            if (nrtsAgent.bFramework.value.store.connected) {
                if (!isInternalBuild) {
                    if (!handler.echoReceived) {
                        MainThreadHolder.mainHandler.postDelayed(handler.echoTask, ECHO_INTERVAL_MS)
                        return
                    }
                    if (handler.receivedMessages["ngp-sdk-echo"] == null) {
                        MainThreadHolder.mainHandler.postDelayed(handler.echoTask, ECHO_INTERVAL_MS)
                        return
                    }
                }
                val echoMsg = JSONObject()
                try {
                    echoMsg.putOpt("category", ECHO_CATEGORY)
                    echoMsg.putOpt("type", ECHO_MSG_NAME)
                    // The message id is a random integer from 20001 up to, but not including,
                    // Int.MAX_VALUE, sent as a string.
                    echoMsg.putOpt("msgId", Random.Default.nextInt(20001, Int.MAX_VALUE).toString())
                    val obj = JSONObject()
                    obj.putOpt("fieldOne", System.currentTimeMillis())
                    // putOpt leaves the key out when the profile or its ucid is null.
                    obj.putOpt("fieldTwo", handler.userAgent.currentProfile?.ucid)
                    echoMsg.putOpt("payload", obj)
                } catch (e: JSONException) {
                    Log.a("nf_socialSubscriptionHandler", "buildEchoMsg: $e")
                }
                val msg = echoMsg.toString()
                Log.a("nf_socialSubscriptionHandler", "sending sdk-echo")
                val queue = nrtsAgent.bFramework.value
                val requestQueue = queue.store
                // The connection is checked again just before probing, since it may have dropped
                // while the message was built.
                if (requestQueue.connected) {
                    requestQueue.transport.probe(msg)
                }
            }
            // The task is rescheduled whether or not the queue was connected.
            MainThreadHolder.mainHandler.postDelayed(handler.echoTask, ECHO_INTERVAL_MS)
        }
    }
}
