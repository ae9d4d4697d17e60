/*
 * Describes GraphQL interface type NrtsBillboardHiddenItemEntity via InterfaceType.Builder,
 * declaring no parent interfaces, alongside a companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NrtsBillboardHiddenItemEntityType {
    public static final NrtsBillboardHiddenItemEntityTypeCompanion Companion = new NrtsBillboardHiddenItemEntityTypeCompanion(null);
    public static final InterfaceType type = new InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build();
}
