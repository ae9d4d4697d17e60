/*
 * Apollo mutation data carrying the required remove-friend result.
 */
package yc

import app.graphql.models.RemoveFriendResultValue
import com.apollographql.apollo3.api.Mutation

data class RemoveFriendData(val removeFriend: RemoveFriendResultValue) : Mutation.Data
