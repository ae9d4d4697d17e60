/*
 * Holds a companion and the schema descriptor for GraphQL object type NGPSSOLoginSuccess, built
 * without interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpSsoLoginSuccessType {
    public static final NgpSsoLoginSuccessTypeCompanion Companion = new NgpSsoLoginSuccessTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPSSOLoginSuccess").build();
}
