/*
 * Extension functions plug an OkHttp client or call factory into Apollo builders by wrapping it in
 * Apollo's default HTTP or WebSocket engine. Each one returns the same builder through apply, so
 * calls can be chained.
 */
package apollo.client

import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport

import okhttp3.OkHttpClient
import okhttp3.Call

fun com.apollographql.apollo3.ApolloClient.Builder.withOkHttpCallFactory(callFactory: Call.Factory) = apply {
    httpEngine(com.apollographql.apollo3.network.http.DefaultHttpEngine(callFactory))
}

fun HttpNetworkTransport.Builder.withOkHttpCallFactoryTransport(okHttpCallFactory: Call.Factory) = apply {
    httpEngine(com.apollographql.apollo3.network.http.DefaultHttpEngine(okHttpCallFactory))
}

/**
 * This variant alone sets both engines, so queries and WebSocket subscriptions share one
 * OkHttpClient. A bare Call.Factory can back only the HTTP engine.
 */
fun com.apollographql.apollo3.ApolloClient.Builder.withOkHttpClient(okHttpClient: OkHttpClient) = apply {
    httpEngine(com.apollographql.apollo3.network.http.DefaultHttpEngine(okHttpClient))
    webSocketEngine(com.apollographql.apollo3.network.ws.DefaultWebSocketEngine(okHttpClient))
}

fun HttpNetworkTransport.Builder.withOkHttpClientTransport(okHttpClient: OkHttpClient) = apply {
    httpEngine(com.apollographql.apollo3.network.http.DefaultHttpEngine(okHttpClient))
}

fun WebSocketNetworkTransport.Builder.withOkHttpClientWs(okHttpClient: OkHttpClient) = apply {
    webSocketEngine(com.apollographql.apollo3.network.ws.DefaultWebSocketEngine(okHttpClient))
}
