/*
 * Web socket token result: a type name with success and failure payloads, both nullable.
 */
package app.graphql.data

import app.graphql.model.GamingWebSocketTokenSuccess
import app.graphql.models.GamingWebSocketTokenFailure

data class GamingWebSocketTokenResult(val typename: String, val success: GamingWebSocketTokenSuccess?, val failure: GamingWebSocketTokenFailure?)
