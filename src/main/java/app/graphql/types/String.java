/*
 * Declares the String custom scalar mapped to kotlin.String. Inside this package, the class name
 * hides java.lang.String.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class String {
    public static final StringType Companion = new StringType(null);
    public static final CustomScalarType type = new CustomScalarType("String", "kotlin.String");
}
