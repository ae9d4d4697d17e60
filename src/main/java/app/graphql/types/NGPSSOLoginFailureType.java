/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPSSOLoginFailure, which
 * declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSSOLoginFailureType {
    public static final NGPSSOLoginFailureCompanion Companion = new NGPSSOLoginFailureCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPSSOLoginFailure").build();
}
