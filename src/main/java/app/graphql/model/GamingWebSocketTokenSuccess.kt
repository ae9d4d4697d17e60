/*
 * Success payload holding a web socket access token and its nonceB64 string.
 */
package app.graphql.model

data class GamingWebSocketTokenSuccess(val gamingWebSocketAccessToken: String, val nonceB64: String)
