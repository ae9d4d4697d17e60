/*
 * Holds the Node interface type descriptor, built from its name with no super-interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class Node {
    public static final NodeProvider Companion = new NodeProvider(null);
    public static final InterfaceType type = new InterfaceType.Builder("Node").build();
}
