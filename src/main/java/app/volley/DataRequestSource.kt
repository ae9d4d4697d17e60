package app.volley

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse

/** Sends the SDK's data (GraphQL) requests over its network stack. */
interface DataRequestSource {
    suspend fun send(request: HttpRequest): HttpResponse
}
