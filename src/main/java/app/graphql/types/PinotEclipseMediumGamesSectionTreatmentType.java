/*
 * Holds the Apollo object type PinotEclipseMediumGamesSectionTreatment, declared to implement the
 * one interface returned by PinotBaseSectionTreatmentType's companion when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseMediumGamesSectionTreatmentType {
  public static final PinotEclipseMediumGamesSectionTreatmentTypeCompanion Companion = new PinotEclipseMediumGamesSectionTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotEclipseMediumGamesSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.type())).build();
}
