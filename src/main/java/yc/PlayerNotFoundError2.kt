/*
 * Not-found details: typename, the requested player id and nullable localized description.
 */
package yc

import app.graphql.model.Value

data class PlayerNotFoundError2(val typename: String, val playerId: String, val localizedDescription: Value?)
