/*
 * Holds the Apollo schema descriptor for the GraphQL object type LoginFailure, which declares no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginFailureType {
    public static final MapTypeProvider Companion = new MapTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("LoginFailure").build();
}
