/*
 * Exposes the GraphQL object type "NGPPlayerPrivacy_PlayerBlock" as a static Apollo descriptor
 * built without interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class NgpPlayerPrivacyPlayerBlock {
    public static final NgpPlayerPrivacyPlayerBlockCompanion companion = new NgpPlayerPrivacyPlayerBlockCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPPlayerPrivacy_PlayerBlock").build();
}
