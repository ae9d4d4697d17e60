/*
 * Holds the static Apollo descriptor for the GraphQL object type "NGPPlayer_ProfileIcon", with no
 * interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class NgpPlayerProfileIcon {
    public static final NgpPlayerProfileIconCompanion companion = new NgpPlayerProfileIconCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPPlayer_ProfileIcon").build();
}
