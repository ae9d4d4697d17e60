/*
 * Runs GraphQL queries and mutations through an Apollo client, adding request headers and, when a
 * tracer is present, keeping a trace session for each call. configureRequest must run before
 * executeCall. It registers a TraceSession and returns its id, and executeCall uses that id to
 * find the same session in the registry's sessions map. That lets it mark network events and store
 * the measured network duration.
 */
package graphql.artwork

import tracing.ApolloRequestTracer
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.Mutation
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphqlclient.ApolloClientFactory
import app.logging2.TraceSession
import requests.AchievementSource
import tracing.RequestTracer
import java.util.concurrent.TimeUnit

class GraphQLRepositoryImpl(
    val netflixApolloClient: ApolloClientFactory,
    val tracer: RequestTracer?,
) : GraphQLRepository {

    /**
     * The mutation path adds the user-tokens header when asked, then shares the configure and
     * execute steps with queries.
     */
    override suspend fun <T : Mutation.Data> executeWithPriority(
        request: Mutation<T>,
        priority: AchievementSource,
        profileGuid: String?,
        includeUserTokens: Boolean,
        requestUuid: String?,
    ): ApolloResponse<T> {
        val call = netflixApolloClient.client.mutation(request)
        if (includeUserTokens) call.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        val userActionId = configureRequest(call, profileGuid, requestUuid, priority)
        return executeCall(call, userActionId)
    }

    override suspend fun <D : Query.Data> execute(
        operation: Query<D>,
        profileGuid: String?,
        requestUuid: String?,
    ): ApolloResponse<D> {
        val call = netflixApolloClient.client.query(operation)
        // Queries always send the DEFAULT priority.
        val userActionId = configureRequest(call, profileGuid, requestUuid, AchievementSource.DEFAULT)
        return executeCall(call, userActionId)
    }

    /**
     * Configures a GraphQL request with tracing and headers.
     *
     * @return userActionId, or null if no trace session was registered
     */
    fun configureRequest(
        call: ApolloCall<*>,
        profileGuid: String?,
        requestUuid: String?,
        priority: AchievementSource,
    ): String? {
        // The tracer is cast to ApolloRequestTracer, so any other RequestTracer implementation
        // throws ClassCastException here. Without a tracer, userActionId is null and no tracing
        // headers are added.
        val userActionId = tracer?.let { t ->
            val registry = (t as ApolloRequestTracer).registry
            val session = TraceSession()
            session.startEvent("GraphQLQuery")
            session.startEvent(call.operation.name())
            session.startEvent("beforeQuery")
            val id = registry.register(session)
            // Once registered, the session is reached through the registry by id. If register
            // returns null, beforeQuery is never ended and the query event never starts.
            if (id != null) registry.sessions[id]?.endEvent("beforeQuery")
            if (id != null) registry.sessions[id]?.startEvent("query")
            id
        }

        // Every call gets the priority header, taken from the enum's toString(), and is sent as
        // HTTP POST.
        call.addHttpHeader(
            "X-Netflix-Internal-Volley-Priority",
            priority.toString()
        ).httpMethod(HttpMethod.Post)

        // The same registered id goes into both the userActionId header and the top-level uuid
        // header.
        userActionId?.let {
            call.addHttpHeader("X-Netflix.tracing.cl.userActionId", it)
                .addHttpHeader("X-Netflix.request.toplevel.uuid", it)
        }
        // Null or empty values skip the header rather than send a blank one.
        profileGuid.takeUnless { it.isNullOrEmpty() }?.let {
            call.addHttpHeader("X-Netflix-Internal-Profile-Guid", it)
        }
        requestUuid.takeUnless { it.isNullOrEmpty() }?.let {
            call.addHttpHeader("X-Netflix.request.uuid", it)
        }

        return userActionId
    }

    /** Executes a configured call and records the tracing events around it. */
    suspend fun <D : Operation.Data> executeCall(
        call: ApolloCall<D>,
        userActionId: String?,
    ): ApolloResponse<D> {
        // The operation name builds the "network<name>" event key, used both to start the event
        // here and to look up its start time after the response.
        val operationName = call.operation.name()
        tracer?.let { t ->
            val registry = (t as ApolloRequestTracer).registry
            if (userActionId != null) {
                registry.sessions[userActionId]?.startEvent("networkResponse")
                registry.sessions[userActionId]?.startEvent("network$operationName")
            }
        }
        // The response is returned unchanged after tracing. If execute() throws, this block never
        // runs and the network events started above are left open.
        return call.execute().also { response ->
            tracer?.let { (it as ApolloRequestTracer).recordResponse(call, response, userActionId) }
            tracer?.let { t ->
                val registry = (t as ApolloRequestTracer).registry
                if (userActionId != null) {
                    registry.sessions[userActionId]?.endEvent("parseResponse")
                }
                if (userActionId != null) {
                    registry.sessions[userActionId]?.endEvent("networkResponse")
                    val session = registry.sessions[userActionId]
                    if (session != null) {
                        val eventName = "network$operationName"
                        // Duration is the current time converted to microseconds minus the stored
                        // start. For example, a start of 1,000,000,000 read at 1,000,050 ms gives
                        // 50,000.
                        val start = session.startTimes[eventName]
                        if (start != null) {
                            // The list for this event name is created on first use and then
                            // appended to, so repeated calls with the same operation name in one
                            // session build up several entries.
                            if (session.networkCallEvents[eventName] == null) {
                                session.networkCallEvents[eventName] = ArrayList()
                            }
                            session.networkCallEvents[eventName]?.add(
                                NetworkCallEvent(
                                    TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - start,
                                    userActionId,
                                    start,
                                ),
                            )
                        } else {
                            // With no recorded start, only an error is logged and no
                            // NetworkCallEvent is stored.
                            Log.error(
                                TraceSession.logTag,
                                "endNetworkCallEvent was called but there was no start for $eventName",
                            )
                        }
                    }
                }
            }
        }
    }

}
