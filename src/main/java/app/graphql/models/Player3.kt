/*
 * Holds a player id with optional AppStatus presence.
 */
package app.graphql.models

data class Player3(val id: String, val presence: AppStatus?)
