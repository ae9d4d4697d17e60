package app.graphql.data

data class RecommendedPlayer(val typename: String, val player: Any, val presence: Any, val profile: Any, val viewer: Any, val game: Any)
