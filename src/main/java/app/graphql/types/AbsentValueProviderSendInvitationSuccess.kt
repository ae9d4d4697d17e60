/*
 * Both defaultValue and getType return NGPFriendship_SendInvitationSuccess.type; getType declares
 * that same value as an Apollo ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderSendInvitationSuccess internal constructor(marker: Any?) {
  fun defaultValue() =
      NGPFriendship_SendInvitationSuccess.type
  fun getType(): ObjectType = NGPFriendship_SendInvitationSuccess.type
}
