package app.graphql.models

import app.graphql.model.LogoutResult

data class NgpLogout(val ngpLogout: LogoutResult?) : com.apollographql.apollo3.api.Mutation.Data
