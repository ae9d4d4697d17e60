package models

import com.apollographql.apollo3.api.Query
import yc.CreatedAtPlayer

data class FriendshipsData(val id: String, val friendships: List<CreatedAtPlayer>)

/** The answer of the current player's friends query. */
data class CurrentPlayerFriends(val ngpCurrentPlayer: FriendshipsData?) : Query.Data
