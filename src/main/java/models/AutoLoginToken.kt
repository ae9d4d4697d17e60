package models

data class AutoLoginToken(val createAutoLoginToken: String) : com.apollographql.apollo3.api.Mutation.Data
