package app.graphql.data

import app.graphql.model.GameSunsetHolder
import app.graphql.types.ReleaseStatus
import model.GameHolder

data class GameStatusHolder(val releaseStatus: ReleaseStatus?, val gameSunset: GameSunsetHolder?, val game: GameHolder?)
