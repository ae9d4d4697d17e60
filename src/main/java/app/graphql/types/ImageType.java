/*
 * Holds a new companion and the interface-free schema descriptor for GraphQL object type Image.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ImageType {
    public static final ImageTypeCompanion Companion = new ImageTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("Image").build();
}
