/*
 * Holds the PinotAddToListButton object type descriptor, which declares no interfaces, and its
 * companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotAddToListButton {
    public static final PinotAddToListButtonProvider Companion = new PinotAddToListButtonProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotAddToListButton").build();
}
