/*
 * Holds the PinotPlaybackButton object type descriptor, which declares no interfaces, and its
 * companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPlaybackButton {
    public static final PinotPlaybackButtonProvider Companion = new PinotPlaybackButtonProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotPlaybackButton").build();
}
