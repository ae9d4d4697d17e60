package app.graphql.data

data class Player2(val typename: String, val player: Any, val presence: Any, val details: RecommendedPlayer, val extras: Any, val summary: Any)
