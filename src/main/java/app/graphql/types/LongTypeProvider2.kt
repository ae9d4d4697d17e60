package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object LongTypeProvider2 {
  /**
   * Result comes only from NgpFriendshipRemoveFriendErrorType.type; nothing here looks it up by
   * name.
   */
  fun getSchemaType(): v0_2 = NgpFriendshipRemoveFriendErrorType.type
}
