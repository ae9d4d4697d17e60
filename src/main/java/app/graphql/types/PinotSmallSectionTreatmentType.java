/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotSmallSectionTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotSmallSectionTreatmentType {
    public static final PinotSmallSectionTreatmentCompanion Companion = new PinotSmallSectionTreatmentCompanion(null);
    /**
     * Its only interface is PinotBaseSectionTreatment, read from that type's companion during
     * static initialization.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotSmallSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
