/*
 * Keeps trace sessions in a concurrent map under random ids that register returns, and ends a
 * session's events when its response arrives. A caller must register the session first and pass
 * the returned id as userActionId, or recordResponse finds nothing.
 */
package tracing

import app.logging2.TraceSession
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** QoE tracer of GraphQL requests: one [TraceSession] per request, keyed by its user action id. */
class ApolloRequestTracer : RequestTracer {
    val registry = Registry()

    class Registry {
        val sessions = ConcurrentHashMap<String, TraceSession>()

        fun register(session: TraceSession): String? =
            UUID.randomUUID().toString().also { sessions[it] = session }
    }

    fun recordResponse(call: ApolloCall<*>, response: ApolloResponse<*>, userActionId: String?) {
        // A null or unregistered id returns without ending any event.
        val session = userActionId?.let { registry.sessions[it] } ?: return
        // Ends the generic query event, then the one named after the operation, then GraphQLQuery.
        session.endEvent("query")
        session.endEvent(call.operation.name())
        session.endEvent("GraphQLQuery")
    }
}
