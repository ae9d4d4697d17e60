/*
 * Holds the static Apollo descriptor for the GraphQL object type
 * "NGPFriendship_AcceptInvitationSuccess"; the schema string, not the class name, identifies it.
 */
package app.graphql.types;

public abstract class NgpFriendshipAcceptInvitationSuccess {
    public static final NgpFriendshipAcceptInvitationSuccessCompanion companion = new NgpFriendshipAcceptInvitationSuccessCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build();
}
