package models

import app.graphql.models.Player
import com.apollographql.apollo3.api.Query

data class CurrentPlayerData(val ngpCurrentPlayer: Player?) : Query.Data
