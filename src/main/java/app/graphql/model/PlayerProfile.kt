package app.graphql.model

data class PlayerProfile(val typename: String, val profile: Any?)
