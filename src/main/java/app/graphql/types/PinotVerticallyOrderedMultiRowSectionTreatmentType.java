/*
 * Holds the Apollo object type PinotVerticallyOrderedMultiRowSectionTreatment, which implements
 * one interface read from PinotBaseSectionTreatmentType's companion and passed as a single-element
 * list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotVerticallyOrderedMultiRowSectionTreatmentType {
  public static final PinotVerticallyOrderedMultiRowSectionTreatmentTypeCompanion Companion = new PinotVerticallyOrderedMultiRowSectionTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotVerticallyOrderedMultiRowSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.type())).build();
}
