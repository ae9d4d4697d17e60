/*
 * Holds the Apollo object type PinotSpecialLaunchBillboardEntityTreatment with three implemented
 * interfaces, among them the PinotButtonContainer descriptor from PinotButtonContainerType; every
 * interface is resolved through a companion's type() when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotSpecialLaunchBillboardEntityTreatmentType {
  public static final PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion Companion = new PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotSpecialLaunchBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[] { PinotBaseBillboardEntityTreatment.Companion.type(), PinotButtonContainerType.Companion.type(), PinotUnifiedEntityContainerType.Companion.type() })).build();
}
