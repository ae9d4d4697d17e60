package models

data class RemovePlayerBlockData(val ngpPlayerPrivacyRemovePlayerBlock: RemovePlayerBlock) : com.apollographql.apollo3.api.Mutation.Data
