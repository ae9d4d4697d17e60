/*
 * Describes the GraphQL object type "PinotTextButtonWithChevronSectionTreatment" as a static
 * Apollo descriptor whose sole interface is PinotBaseSectionTreatmentType's, the same one the
 * banner and Eclipse section treatments declare.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotTextButtonWithChevronSectionTreatment {
    public static final PinotTextButtonWithChevronSectionTreatmentCompanion companion = new PinotTextButtonWithChevronSectionTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
