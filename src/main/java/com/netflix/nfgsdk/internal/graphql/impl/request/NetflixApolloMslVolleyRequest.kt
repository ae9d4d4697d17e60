package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import errors.ErrorInfo
import kotlinx.coroutines.CompletableDeferred
import okio.Buffer

/** An Apollo GraphQL HTTP request carried over MSL by the request queue; its outcome completes [result]. */
class NetflixApolloMslVolleyRequest(request: HttpRequest) : GraphQLMSLVolleyRequest<String>() {
    val result = CompletableDeferred<HttpResponse>()
    override val operationParam: String = Buffer().also { request.body?.writeTo(it) }.readUtf8()

    init {
        for (header in request.headers) getHeaders()[header.name] = header.value
    }

    override fun addHeaderExtras() {}

    override fun parseResponse(response: String?, headers: MutableMap<String?, String?>?): String? = response

    override fun onSuccess(response: Any?) {
        result.complete(HttpResponse.Builder(200).body(Buffer().writeUtf8(response as String)).build())
    }

    override fun onFailure(error: ErrorInfo) {
        result.completeExceptionally(ApolloNetworkException(error.status.name, error.cause))
    }

    /** The request ended without being sent (dropped, or its MSL client failed to start). */
    fun fail(reason: String) {
        result.completeExceptionally(ApolloNetworkException(reason))
    }
}
