/*
 * Declares the DateTime custom scalar for the schema, mapped to the Kotlin class name kotlin.Any.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class DateTime {
    public static final DateTimeProvider Companion = new DateTimeProvider(null);
    public static final CustomScalarType type = new CustomScalarType("DateTime", "kotlin.Any");
}
