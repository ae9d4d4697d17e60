/*
 * Describes GraphQL object type PinotMultiHeadlineSectionTreatment, implementing
 * PinotBaseSectionTreatmentType's interface; it appears as the twentieth member of the
 * PinotSectionTreatment union.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotMultiHeadlineSectionTreatmentType {
    public static final PinotMultiHeadlineSectionTreatmentTypeCompanion Companion = new PinotMultiHeadlineSectionTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotMultiHeadlineSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getSchemaType())).build();
}
