package app.graphql.model

import com.apollographql.apollo3.api.Query

/** The config query's data (`queries.ConfigData`): its one root field. */
data class ValueHolder2(val value: String?) : Query.Data
