/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPStat_StatValueNotFoundError,
 * with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPStatStatValueNotFoundErrorType {
    public static final VoidTypeProvider Companion = new VoidTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPStat_StatValueNotFoundError").build();
}
