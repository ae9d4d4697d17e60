/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotCreatorHomeSectionTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotCreatorHomeSectionTreatmentType {
    public static final PinotCreatorHomeSectionTreatmentCompanion Companion = new PinotCreatorHomeSectionTreatmentCompanion(null);
    /**
     * Its only interface is PinotBaseSectionTreatment, shared with the billboard, profile and
     * other section treatments.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotCreatorHomeSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
