/*
 * Declares the GraphQL custom scalar "Float", mapped to the Kotlin class name kotlin.Float, plus a
 * companion.
 */
package app.graphql.types;

public abstract class FloatScalar {
    public static final FloatScalarCompanion companion = new FloatScalarCompanion(null);
    public static final com.apollographql.apollo3.api.CustomScalarType type = new com.apollographql.apollo3.api.CustomScalarType("Float", "kotlin.Float");
}
