/*
 * Describes the GraphQL object type "PinotHorizontalArtworkWithPlaybackEntityTreatment" as a
 * static Apollo descriptor whose single interface is read from PinotUnifiedEntityContainerType's
 * companion when the class initializes.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotHorizontalArtworkWithPlaybackEntityTreatment {
    public static final PinotHorizontalArtworkWithPlaybackEntityTreatmentCompanion companion = new PinotHorizontalArtworkWithPlaybackEntityTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotHorizontalArtworkWithPlaybackEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
