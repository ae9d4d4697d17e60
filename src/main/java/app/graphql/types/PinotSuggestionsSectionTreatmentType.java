/*
 * Describes GraphQL object type PinotSuggestionsSectionTreatment, implementing
 * PinotBaseSectionTreatmentType's interface and listed among the members of the
 * PinotSectionTreatment union.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotSuggestionsSectionTreatmentType {
    public static final PinotSuggestionsSectionTreatmentTypeCompanion Companion = new PinotSuggestionsSectionTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotSuggestionsSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getSchemaType())).build();
}
