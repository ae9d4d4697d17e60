/*
 * Not-found error holding a type name, the player id and an optional ValueHolder3 localized
 * description.
 */
package app.graphql.data

import app.graphql.model.ValueHolder3

data class PlayerNotFoundError3(val typename: String, val playerId: String, val localizedDescription: ValueHolder3?)
