/*
 * Turns each Apollo request into an HTTP request for one fixed URL by delegating to Apollo's
 * default composer.
 */
package app.context

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpRequestComposer

/** Composes each GraphQL request (operation name, document, variables) for the endpoint [baseUrl]. */
class GraphQlEndpoint(val baseUrl: String) : HttpRequestComposer {
    /**
     * Built once per endpoint and reused for every request, so baseUrl cannot change after
     * construction.
     */
    private val composer = DefaultHttpRequestComposer(baseUrl)

    /**
     * Method, body and headers come entirely from the default composer; nothing is added here.
     */
    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(apolloRequest)
}
