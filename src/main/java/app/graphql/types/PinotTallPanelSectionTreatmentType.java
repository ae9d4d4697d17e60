/*
 * Holds the Apollo object type PinotTallPanelSectionTreatment, which implements one interface
 * taken from PinotBaseSectionTreatmentType's companion and wrapped by listOf.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTallPanelSectionTreatmentType {
  public static final PinotTallPanelSectionTreatmentTypeCompanion Companion = new PinotTallPanelSectionTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotTallPanelSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.type())).build();
}
