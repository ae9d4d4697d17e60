/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPLogoutFailure, which declares
 * no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLogoutFailureType {
    public static final NGPLogoutFailureCompanion Companion = new NGPLogoutFailureCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPLogoutFailure").build();
}
