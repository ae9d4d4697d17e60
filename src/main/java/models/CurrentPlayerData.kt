package models

import app.graphql.models.Player

data class CurrentPlayerData(val ngpCurrentPlayer: Player?)
