/*
 * Wraps the nullable ngpCurrentPlayer, typed FriendshipRecommendations, as Apollo query data.
 */
package models

import com.apollographql.apollo3.api.Query
import yc.FriendshipRecommendations

data class CurrentPlayerData(val ngpCurrentPlayer: FriendshipRecommendations?) : Query.Data
