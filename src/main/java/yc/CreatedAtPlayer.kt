/*
 * Pairs a recommended player with an untyped (Any) creation time value.
 */
package yc

import app.graphql.data.RecommendedPlayer

data class CreatedAtPlayer(val createdAt: Any, val player: RecommendedPlayer)
