package app.graphql.types

class AbsentValueProviderSendInvitationSuccess private constructor() {
  /**
   * Gives the schema type from NGPFriendship_SendInvitationSuccess.type, not a success instance.
   */
  fun defaultValue() =
      NGPFriendship_SendInvitationSuccess.type
}
