/*
 * Pairs a required recommendation reason with the recommended player it explains.
 */
package models

import app.graphql.data.RecommendedPlayer
import app.graphql.types.RecommendationReason

data class RecommendationValue(val recommendationReason: RecommendationReason, val player: RecommendedPlayer)
