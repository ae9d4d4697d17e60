package app.graphql.models

data class PlayerResult(val typename: String, val player: ProfileResult?, val playerNotFoundError: PlayerNotFoundError?, val playerLookupError: PlayerDescriptionValue?)
