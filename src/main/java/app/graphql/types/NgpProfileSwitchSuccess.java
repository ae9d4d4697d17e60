/*
 * Exposes the GraphQL object type "NGPProfileSwitchSuccess" as a static Apollo descriptor with no
 * interfaces, alongside a companion.
 */
package app.graphql.types;

public abstract class NgpProfileSwitchSuccess {
    public static final NgpProfileSwitchSuccessCompanion companion = new NgpProfileSwitchSuccessCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPProfileSwitchSuccess").build();
}
