/*
 * Describes the GraphQL object type "PinotEclipseLargeSectionTreatment" as a static Apollo
 * descriptor with one interface, read from PinotBaseSectionTreatmentType's companion when this
 * class initializes.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseLargeSectionTreatment {
    public static final PinotEclipseLargeSectionTreatmentCompanion companion = new PinotEclipseLargeSectionTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotEclipseLargeSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
