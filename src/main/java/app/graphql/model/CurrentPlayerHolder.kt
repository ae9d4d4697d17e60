package app.graphql.model

import com.apollographql.apollo3.api.Query

data class CurrentPlayerHolder(val ngpCurrentPlayer: CurrentPlayer?) : Query.Data
