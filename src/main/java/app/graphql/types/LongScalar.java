/*
 * Declares the GraphQL custom scalar "Long" and maps it to kotlin.Any rather than a concrete
 * numeric class.
 */
package app.graphql.types;

public abstract class LongScalar {
    public static final LongScalarCompanion companion = new LongScalarCompanion(null);
    public static final com.apollographql.apollo3.api.CustomScalarType type = new com.apollographql.apollo3.api.CustomScalarType("Long", "kotlin.Any");
}
