/*
 * Keeps the GraphQL base URL and wraps the data request source in the RequestSender that
 * ApolloClientFactory uses as its HTTP engine.
 */
package graphqlclient

import app.config.ClientConfig
import app.network.RequestSender
import app.volley.DataRequestSource

/** Configuration values for the GraphQL client */
class GraphQlConfig(val baseUrl: String, dataRequestSender: DataRequestSource) : ClientConfig {
    val requestSender: RequestSender = RequestSender(dataRequestSender)
}
