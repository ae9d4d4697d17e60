/*
 * Times the HTTP exchange of each request that carries the tracing user-action-id header and whose
 * id maps to a registered trace session, storing it as the session's "http" step.
 */
package app.interceptors

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import tracing.ApolloRequestTracer

/** Times the HTTP exchange of a traced request in its QoE session. */
class HttpInterceptor(private val tracer: ApolloRequestTracer) : com.apollographql.apollo3.network.http.HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // Without the header, or with no session for its id, the request passes through untimed.
        val session = request.headers.firstOrNull { it.name == "X-Netflix.tracing.cl.userActionId" }
            ?.let { tracer.registry.sessions[it.value] }
        session?.startEvent("http")
        return try {
            chain.proceed(request)
        } finally {
            // Runs in finally, so a call that throws still gets a duration.
            session?.endEvent("http")
        }
    }
}
