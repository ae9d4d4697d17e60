/*
 * Holds the Apollo object type IrmaCreatorHomeSectionTreatment, declared to implement two
 * interfaces read from companions when this class initializes, so those holders must load before
 * type is set.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaCreatorHomeSectionTreatmentType {
  public static final IrmaCreatorHomeSectionTreatmentTypeCompanion Companion = new IrmaCreatorHomeSectionTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("IrmaCreatorHomeSectionTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[] { IrmaEntityTreatment.companion.type(), Node.Companion.type() })).build();
}
