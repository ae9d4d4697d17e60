package yc

import app.graphql.models.RemoveFriendResultValue

data class RemoveFriendData(val removeFriend: RemoveFriendResultValue) : com.apollographql.apollo3.api.Mutation.Data
