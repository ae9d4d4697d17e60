/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotProfileSectionTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotProfileSectionTreatmentType {
    public static final PinotProfileSectionTreatmentCompanion Companion = new PinotProfileSectionTreatmentCompanion(null);
    /**
     * Its only interface is PinotBaseSectionTreatment, read from that type's companion during
     * static initialization.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotProfileSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
