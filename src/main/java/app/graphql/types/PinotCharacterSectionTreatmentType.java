/*
 * Holds the Apollo object type PinotCharacterSectionTreatment, declared to implement the single
 * interface returned by PinotBaseSectionTreatmentType's companion type() call.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotCharacterSectionTreatmentType {
  public static final PinotCharacterSectionTreatmentTypeCompanion Companion = new PinotCharacterSectionTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotCharacterSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.type())).build();
}
