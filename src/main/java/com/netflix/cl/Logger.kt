package com.netflix.cl

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.SessionListener
import com.netflix.mediaclient.util.FlushScheduler
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** Sends the envelopes that Logger flushes. */
interface EventSender {
    fun sendEnvelope(envelope: LoggingEnvelope)
}

/**
 * The client-logging (CL) logger: queues events with their id and time, keeps the contexts and open sessions, and on
 * flush hands the queued events to the sender as one envelope. With no sender yet, events wait in the queue.
 */
object Logger {
    /** Lets Kotlin callers write Logger.INSTANCE as Java ones do. */
    val INSTANCE: Logger get() = this

    private val pending = ArrayList<JSONObject>()
    private val contexts = LinkedHashMap<String, JSONObject>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val listeners = CopyOnWriteArrayList<SessionListener>()
    private var lastId = 0L
    @Volatile private var sender: EventSender? = null
    @Volatile private var scheduler: FlushScheduler? = null

    fun init(eventSender: EventSender, flushScheduler: FlushScheduler?) {
        sender = eventSender
        scheduler = flushScheduler
        flushScheduler?.start()
    }

    fun logEvent(event: Event): Long {
        val id: Long
        val count: Int
        synchronized(this) {
            id = ++lastId
            pending.add(event.toJSONObject().put("id", id).put("time", System.currentTimeMillis()))
            count = pending.size
        }
        scheduler?.onEvent(event, count)
        return id
    }

    @Synchronized
    fun addContext(context: CLContext) {
        contexts[context.javaClass.simpleName] = context.toJSONObject()
    }

    fun startSession(session: Session): Long {
        session.id = logEvent(session)
        synchronized(this) { sessions[session.id] = session }
        listeners.forEach { it.onStartSession(session) }
        return session.id
    }

    fun endSession(id: Long) {
        val session = synchronized(this) { sessions.remove(id) } ?: return
        val ended = SessionEnded(session)
        logEvent(ended)
        listeners.forEach { it.onEndSession(session, ended) }
    }

    @Synchronized
    fun openSessions(): List<Session> = ArrayList(sessions.values)

    fun addSessionListener(listener: SessionListener) {
        listeners.addIfAbsent(listener)
    }

    fun flush() {
        val target = sender ?: return
        val envelope = synchronized(this) {
            if (pending.isEmpty()) return
            LoggingEnvelope(ArrayList(contexts.values), ArrayList(pending)).also { pending.clear() }
        }
        target.sendEnvelope(envelope)
    }
}
