package graphql.artwork

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.network.http.HttpInfo

/**
 * True if the response contains a GraphQL error classified as PERMISSION_DENIED.
 */
fun hasPermissionDenied(response: ApolloResponse<*>): Boolean =
    response.errors?.any { error ->
        error.extensions?.get("errorType") == "PERMISSION_DENIED"
    } == true

/**
 * Extracts the trace ID from the HTTP response headers, if the response came over HTTP.
 */
fun extractTraceId(response: ApolloResponse<*>): String? =
    response.executionContext[HttpInfo]
        ?.headers
        ?.find { it.name == "x-netflix-traceid" }
        ?.value
