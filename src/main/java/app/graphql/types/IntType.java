/*
 * Maps the schema scalar Int to the Kotlin Int type through an Apollo custom scalar descriptor
 * created at class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class IntType {
    public static final IntTypeCompanion Companion = new IntTypeCompanion(null);
    public static final CustomScalarType TYPE;

    static {
        TYPE = new CustomScalarType("Int", "kotlin.Int");
    }
}
