/*
 * Holds the Apollo object type PinotKidsFavoritesSectionTreatment, which implements one interface
 * obtained from PinotBaseSectionTreatmentType's companion in a single-element list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotKidsFavoritesSectionTreatmentType {
  public static final PinotKidsFavoritesSectionTreatmentTypeCompanion Companion = new PinotKidsFavoritesSectionTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotKidsFavoritesSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.type())).build();
}
