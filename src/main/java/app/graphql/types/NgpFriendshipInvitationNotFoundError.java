/*
 * Exposes the GraphQL object type "NGPFriendship_InvitationNotFoundError" as a static Apollo
 * descriptor; unlike the NGPProgress error types, it declares no interfaces.
 */
package app.graphql.types;

public abstract class NgpFriendshipInvitationNotFoundError {
    public static final NgpFriendshipInvitationNotFoundErrorCompanion companion = new NgpFriendshipInvitationNotFoundErrorCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build();
}
