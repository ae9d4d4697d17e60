/*
 * Defines the GraphQL union "NGPFriendship_SendInvitationOutcome" over six member object types,
 * each descriptor read from that member type's companion.
 */
package app.graphql.types;

public abstract class NgpFriendshipSendInvitationOutcome {
    public static final NgpFriendshipSendInvitationOutcomeCompanion companion = new NgpFriendshipSendInvitationOutcomeCompanion(null);
    /**
     * The members are passed as varargs in this order, and reading their companions here
     * initializes those classes before the union is built.
     */
    public static final com.apollographql.apollo3.api.UnionType type = new com.apollographql.apollo3.api.UnionType("NGPFriendship_SendInvitationOutcome", NGPFriendship_SendInvitationSuccess.Companion.getType(), FriendshipDuplicateInvitationErrorType.Companion.getType(), NGPFriendship_FriendshipAlreadyExistsError.Companion.getType(), NGPFriendship_InvitedPlayerBlockedError.Companion.getType(), NgpFriendshipInvitedPlayerNotFoundErrorType.Companion.getType(), NgpFriendshipSendInvitationError.companion.getType());
}
