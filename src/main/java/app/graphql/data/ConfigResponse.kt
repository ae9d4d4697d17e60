package app.graphql.data

import app.graphql.model.ConfigData

data class ConfigResponse(val config: ConfigData) : com.apollographql.apollo3.api.Mutation.Data
