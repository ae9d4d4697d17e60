/*
 * Holds the Apollo object type IrmaEpisodicBillboardEntityTreatment with four implemented
 * interfaces, one of them the PinotButtonContainer interface descriptor held by
 * PinotButtonContainerType; each is resolved through a companion's type() during class
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaEpisodicBillboardEntityTreatmentType {
  public static final IrmaEpisodicBillboardEntityTreatmentTypeCompanion Companion = new IrmaEpisodicBillboardEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[] { IrmaEntityTreatment.companion.type(), IrmaUnifiedEntityWrapperType.Companion.type(), Node.Companion.type(), PinotButtonContainerType.Companion.type() })).build();
}
