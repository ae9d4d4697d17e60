/*
 * Holds the UnifiedEntity interface type descriptor. Game lists an interface read from this
 * class's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class UnifiedEntity {
    public static final UnifiedEntityProvider Companion = new UnifiedEntityProvider(null);
    public static final InterfaceType type = new InterfaceType.Builder("UnifiedEntity").build();
}
