package apollo.client

import com.apollographql.apollo3.network.http.n_2
import com.apollographql.apollo3.network.ws.i_2

import okhttp3.b0_2
import okhttp3.e_2

/**
 * Each helper returns its receiver through apply, so calls can be chained on the builder.
 */
fun com.apollographql.apollo3.b_2.a_2.withOkHttpCallFactory(callFactory: e_2.a_2) = apply {
    N(com.apollographql.apollo3.network.http.e_2(callFactory))
}

fun n_2.a_2.withOkHttpCallFactoryTransport(okHttpCallFactory: e_2.a_2) = apply {
    d(com.apollographql.apollo3.network.http.e_2(okHttpCallFactory))
}

/**
 * The same client is wrapped for both the http and ws packages, while the call-factory variant
 * sets up only the http one.
 */
fun com.apollographql.apollo3.b_2.a_2.withOkHttpClient(okHttpClient: b0_2) = apply {
    N(com.apollographql.apollo3.network.http.e_2(okHttpClient))
    i0(com.apollographql.apollo3.network.ws.b_2(okHttpClient))
}

fun n_2.a_2.withOkHttpClientTransport(okHttpClient: b0_2) = apply {
    d(com.apollographql.apollo3.network.http.e_2(okHttpClient))
}

fun i_2.b_2.withOkHttpClientWs(okHttpClient: b0_2) = apply {
    g(com.apollographql.apollo3.network.ws.b_2(okHttpClient))
}
