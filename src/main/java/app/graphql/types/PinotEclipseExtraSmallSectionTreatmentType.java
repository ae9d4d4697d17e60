/*
 * Holds the Apollo object type PinotEclipseExtraSmallSectionTreatment, declared to implement the
 * one interface returned by PinotBaseSectionTreatmentType's companion when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseExtraSmallSectionTreatmentType {
  public static final PinotEclipseExtraSmallSectionTreatmentTypeCompanion Companion = new PinotEclipseExtraSmallSectionTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotEclipseExtraSmallSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.type())).build();
}
