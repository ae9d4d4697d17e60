/*
 * Holds the Apollo schema descriptor for the GraphQL interface PinotBaseSectionTreatment, which
 * the Pinot section treatment object types list as their interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseSectionTreatmentType {
    public static final PinotBaseSectionTreatmentCompanion Companion = new PinotBaseSectionTreatmentCompanion(null);
    public static final InterfaceType schemaType = new InterfaceType.Builder("PinotBaseSectionTreatment").build();
}
