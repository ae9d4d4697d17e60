/*
 * Describes GraphQL object type PinotAccessibilityEmptySectionTreatment as implementing the
 * interface from PinotBaseSectionTreatmentType; it is also listed as a member of the
 * PinotSectionTreatment union.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotAccessibilityEmptySectionTreatmentType {
    public static final PinotAccessibilityEmptySectionTreatmentTypeCompanion Companion = new PinotAccessibilityEmptySectionTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotAccessibilityEmptySectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getSchemaType())).build();
}
