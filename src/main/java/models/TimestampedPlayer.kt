/*
 * Pairs an untyped createdAt value (Any) with a recommended player.
 */
package models

import app.graphql.data.RecommendedPlayer

data class TimestampedPlayer(val createdAt: Any, val player: RecommendedPlayer)
