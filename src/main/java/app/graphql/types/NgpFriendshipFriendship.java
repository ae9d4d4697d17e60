/*
 * Exposes the GraphQL object type "NGPFriendship_Friendship" as a static Apollo descriptor without
 * interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class NgpFriendshipFriendship {
    public static final NgpFriendshipFriendshipCompanion companion = new NgpFriendshipFriendshipCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPFriendship_Friendship").build();
}
