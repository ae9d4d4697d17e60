package app.graphql.models

import app.graphql.data.NestedWrapper

data class ReportPlayerData(val reportPlayer: NestedWrapper) : com.apollographql.apollo3.api.Mutation.Data
