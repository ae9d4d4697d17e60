/*
 * Exposes NgpFriendshipRemoveFriendErrorType.type through a single schema-type getter, with no
 * other members.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object LongTypeProvider2 {
  fun getSchemaType(): ObjectType = NgpFriendshipRemoveFriendErrorType.type
}
