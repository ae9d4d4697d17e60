/*
 * Groups an id with its list of friendship recommendation values.
 */
package yc

import models.RecommendationValue

data class FriendshipRecommendations(val id: String, val friendshipRecommendations: List<RecommendationValue>)
