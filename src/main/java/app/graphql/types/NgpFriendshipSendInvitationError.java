/*
 * Exposes the GraphQL object type "NGPFriendship_SendInvitationError", which the send-invitation
 * outcome union lists as its last member.
 */
package app.graphql.types;

public abstract class NgpFriendshipSendInvitationError {
    public static final NgpFriendshipSendInvitationErrorCompanion companion = new NgpFriendshipSendInvitationErrorCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPFriendship_SendInvitationError").build();
}
