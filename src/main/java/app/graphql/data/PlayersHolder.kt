package app.graphql.data

import app.graphql.model.PlayerLookupResult

data class PlayersHolder(val players: List<PlayerLookupResult>?)
