/*
 * Describes the GraphQL object type "PinotBannerSectionTreatment" as a static Apollo descriptor
 * whose only interface comes from PinotBaseSectionTreatmentType's companion, shared with the other
 * section treatments here.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotBannerSectionTreatment {
    public static final PinotBannerSectionTreatmentCompanion companion = new PinotBannerSectionTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotBannerSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
