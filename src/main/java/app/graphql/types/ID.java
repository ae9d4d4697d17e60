/*
 * Declares the ID custom scalar, mapped to kotlin.String, with a SlotClientIdType instance as its
 * companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class ID {
    public static final SlotClientIdType Companion = new SlotClientIdType(null);
    public static final CustomScalarType type = new CustomScalarType("ID", "kotlin.String");
}
