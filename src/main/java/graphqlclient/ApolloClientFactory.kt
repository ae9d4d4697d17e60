package graphqlclient

import app.config.ClientConfig
import app.context.GraphQlEndpoint
import app.context.HttpMethodOption
import app.interceptors.HttpInterceptor
import app.lifecycle.ConfigProvider
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.n_2
import com.netflix.mediaclient.Log
import kotlinx.coroutines.j1_2
import qoe.QoeController

/**
 * Creates and manages an instance of the [ApolloClient]
 */
internal class ApolloClientFactory(
    config: GraphQlConfig
) {
    private val config: ClientConfig = config
    private val scope = j1_2.c()

    /** Client generated from the provided [config] and injected dependencies */
    val client = buildClient()

    private fun buildClient(): ApolloClient {
        Log.d(TAG.logTag, "Building ApolloClient")
        val builder = ApolloClient.Builder()
            .U(scope)

        val configuredBuilder = n_2.a_2().apply {
            f(GraphQlEndpoint((config as GraphQlConfig).baseUrl))
            d((config as GraphQlConfig).requestSender)
            (ConfigProvider.getInstance() as QoeController?)?.qoeTracker?.let { qoeTracker ->
                a(HttpInterceptor(qoeTracker))
            }
        }.let { httpNetworkConfig ->
            val fileUploader = httpNetworkConfig.b()
            builder.T(fileUploader)
        }

        HttpMethodOption(HttpMethod.Post, HttpMethod.Post).also { httpMethod ->
            configuredBuilder.u(httpMethod)
        }

        return configuredBuilder.B()
    }

    companion object {
        private val TAG = ApolloClientTag()
    }
}
