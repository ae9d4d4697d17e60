/*
 * Describes the GraphQL object type "PinotEclipseMediumSectionTreatment" as a static Apollo
 * descriptor; like the large variant, its sole interface is PinotBaseSectionTreatmentType's
 * descriptor.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseMediumSectionTreatment {
    public static final PinotEclipseMediumSectionTreatmentCompanion companion = new PinotEclipseMediumSectionTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotEclipseMediumSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
