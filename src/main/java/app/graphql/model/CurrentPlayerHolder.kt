package app.graphql.model

data class CurrentPlayerHolder(val ngpCurrentPlayer: CurrentPlayer?)
