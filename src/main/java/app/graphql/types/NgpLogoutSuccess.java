/*
 * Holds the static Apollo descriptor for the GraphQL object type "NGPLogoutSuccess", with no
 * interfaces.
 */
package app.graphql.types;

public abstract class NgpLogoutSuccess {
    public static final NgpLogoutSuccessCompanion companion = new NgpLogoutSuccessCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPLogoutSuccess").build();
}
