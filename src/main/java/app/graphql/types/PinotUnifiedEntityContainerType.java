/*
 * Holds the Apollo schema descriptor for the GraphQL interface PinotUnifiedEntityContainer, which
 * the Pinot entity treatment object types implement.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotUnifiedEntityContainerType {
    public static final IntTypeProvider Companion = new IntTypeProvider(null);
    public static final InterfaceType schemaType = new InterfaceType.Builder("PinotUnifiedEntityContainer").build();
}
