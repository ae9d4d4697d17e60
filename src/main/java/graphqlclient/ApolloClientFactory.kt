/*
 * Builds one ApolloClient when the factory is constructed and exposes it as client. The config
 * supplies the endpoint URL and the engine that sends requests. A QoE interceptor is added only if
 * ConfigProvider has a tracker at build time. All network work is dispatched on Dispatchers.IO.
 */
package graphqlclient

import app.config.ClientConfig
import app.context.GraphQlEndpoint
import app.context.HttpMethodOption
import app.interceptors.HttpInterceptor
import app.lifecycle.ConfigProvider
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import kotlinx.coroutines.Dispatchers


/**
 * Creates and manages an instance of the [ApolloClient]
 */
class ApolloClientFactory(
    config: GraphQlConfig
) {
    /**
     * This is stored as ClientConfig, so buildClient casts it back to GraphQlConfig to reach
     * baseUrl and requestSender.
     */
    private val config: ClientConfig = config
    /**
     * This is declared above client so that it is already set when buildClient runs during
     * construction.
     */
    private val scope = Dispatchers.IO

    /** Client generated from the provided [config] and injected dependencies */
    val client = buildClient()

    private fun buildClient(): ApolloClient {
        Log.d(TAG.logTag, "Building ApolloClient")
        val builder = ApolloClient.Builder()
            .dispatcher(scope)

        val configuredBuilder = HttpNetworkTransport.Builder().apply {
            httpRequestComposer(GraphQlEndpoint((config as GraphQlConfig).baseUrl))
            httpEngine((config as GraphQlConfig).requestSender)
            // If there is no provider or no tracker, the transport is built without this
            // interceptor.
            ConfigProvider.getInstance()?.qoeTracker?.let { qoeTracker ->
                addInterceptor(HttpInterceptor(qoeTracker))
            }
        }.let { httpNetworkConfig ->
            val fileUploader = httpNetworkConfig.build()
            builder.networkTransport(fileUploader)
        }

        // The HTTP method option is attached to the builder as an execution context once the
        // transport has been set.
        HttpMethodOption(HttpMethod.Post, HttpMethod.Post).also { httpMethod ->
            configuredBuilder.addExecutionContext(httpMethod)
        }

        return configuredBuilder.build()
    }

    companion object {
        private val TAG = ApolloClientTag()
    }
}
