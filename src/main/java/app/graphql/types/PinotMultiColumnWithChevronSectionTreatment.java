/*
 * Describes the PinotMultiColumnWithChevronSectionTreatment object type as implementing one
 * interface, the descriptor from PinotBaseSectionTreatmentType.Companion, like the
 * continue-watching, empty and extra-small section treatments.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotMultiColumnWithChevronSectionTreatment {
    public static final PinotMultiColumnWithChevronSectionTreatmentProvider Companion = new PinotMultiColumnWithChevronSectionTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotMultiColumnWithChevronSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
