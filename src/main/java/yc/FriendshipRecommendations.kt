package yc

data class FriendshipRecommendations(val id: String, val friendshipRecommendations: List<FriendshipRecommendation>)
