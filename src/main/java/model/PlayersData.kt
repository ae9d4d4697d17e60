package model

import app.graphql.models.PlayerResult

data class PlayersData(val ngpPlayers: List<PlayerResult>?)
