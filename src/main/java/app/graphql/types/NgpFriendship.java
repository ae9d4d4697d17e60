/*
 * Holds the static Apollo descriptor for the GraphQL object type whose schema name is
 * "NGPFriendship".
 */
package app.graphql.types;

public abstract class NgpFriendship {
    public static final NgpFriendshipCompanion companion = new NgpFriendshipCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPFriendship").build();
}
