/*
 * Declares custom scalar Uri, mapped by name to the Kotlin type kotlin.Any, with a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class UriType {
    public static final UriTypeCompanion Companion = new UriTypeCompanion(null);
    public static final CustomScalarType type = new CustomScalarType("Uri", "kotlin.Any");
}
