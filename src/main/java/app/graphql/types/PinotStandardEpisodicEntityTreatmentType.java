/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotStandardEpisodicEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotStandardEpisodicEntityTreatmentType {
    public static final PinotStandardEpisodicEntityTreatmentCompanion Companion = new PinotStandardEpisodicEntityTreatmentCompanion(null);
    /**
     * It declares the same two interfaces as the ranked boxshot treatment:
     * PinotCalloutsEntityContainer and PinotUnifiedEntityContainer.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotStandardEpisodicEntityTreatment").interfaces(CollectionsKt.listOf(PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType())).build();
}
