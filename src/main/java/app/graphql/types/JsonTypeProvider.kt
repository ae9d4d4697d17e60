/*
 * Returns the object type stored in NGPFriendshipReceivedInvitationType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class JsonTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPFriendshipReceivedInvitationType.schemaType
}
