package app.graphql.model

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

data class GamesList(val games: List<Game?>?)
