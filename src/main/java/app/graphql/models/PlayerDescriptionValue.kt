/*
 * Lookup error holding a type name, the player id and an optional ValueWrapper description.
 */
package app.graphql.models

data class PlayerDescriptionValue(val typename: String, val playerId: String, val localizedDescription: ValueWrapper?)
