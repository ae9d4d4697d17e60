/*
 * Holds the Apollo schema descriptor for the GraphQL interface Video, built without any declared
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class VideoType {
    public static final ByteTypeProvider Companion = new ByteTypeProvider(null);
    public static final InterfaceType schemaType = new InterfaceType.Builder("Video").build();
}
