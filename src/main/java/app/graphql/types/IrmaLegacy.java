/*
 * Holds the descriptor for IrmaLegacy, a GraphQL interface type built from its name with nothing
 * else.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class IrmaLegacy {
    public static final IrmaLegacyProvider Companion = new IrmaLegacyProvider(null);
    public static final InterfaceType type = new InterfaceType.Builder("IrmaLegacy").build();
}
