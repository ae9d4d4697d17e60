/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotPausedPlaybackAdEntityTreatment, which declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPausedPlaybackAdEntityTreatmentType {
    public static final DurationTypeProvider Companion = new DurationTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment").build();
}
