/*
 * Holds the PinotOrientationMetadata object type descriptor, built from its schema name with no
 * interfaces declared.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotOrientationMetadata {
    public static final PinotOrientationMetadataProvider Companion = new PinotOrientationMetadataProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotOrientationMetadata").build();
}
