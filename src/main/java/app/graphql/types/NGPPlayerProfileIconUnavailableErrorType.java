/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPPlayer_ProfileIconUnavailableError, which declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerProfileIconUnavailableErrorType {
    public static final ProductTypeProvider Companion = new ProductTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError").build();
}
