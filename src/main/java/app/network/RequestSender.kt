package app.network

import app.volley.DataRequestSource
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine

/** Apollo's HTTP engine over the SDK's own request stack; a failed send is a network error. */
class RequestSender(private val source: DataRequestSource) : HttpEngine {
    override suspend fun execute(request: HttpRequest): HttpResponse =
        try {
            source.send(request)
        } catch (e: ApolloNetworkException) {
            throw e
        } catch (e: Exception) {
            throw ApolloNetworkException("Failed to execute GraphQL http network request", e)
        }

    override fun dispose() {}
}
