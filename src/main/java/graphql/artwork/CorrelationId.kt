package graphql.artwork

import com.apollographql.apollo3.api.ApolloResponse

/** The id that ties a stat result to its server request: the response's trace id header. */
fun ApolloResponse<*>.correlationId(): String? = extractTraceId(this)

/** The response's trace id header, called on the response. */
fun ApolloResponse<*>.extractTraceId(): String? = extractTraceId(this)
