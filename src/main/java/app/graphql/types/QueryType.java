/*
 * Holds the Apollo schema descriptor for the GraphQL root object type Query, with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QueryType {
    public static final QueryCompanion Companion = new QueryCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("Query").build();
}
