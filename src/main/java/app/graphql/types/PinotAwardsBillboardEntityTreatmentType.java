/*
 * Holds the Apollo object type PinotAwardsBillboardEntityTreatment with three implemented
 * interfaces, including the PinotButtonContainer descriptor from PinotButtonContainerType; each
 * interface is fetched via a companion's type() when this class first initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotAwardsBillboardEntityTreatmentType {
  public static final AbsentValueProviderPinotAwardsBillboardEntityTreatment Companion = new AbsentValueProviderPinotAwardsBillboardEntityTreatment(null);

  public static final ObjectType type = new ObjectType.Builder("PinotAwardsBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[] { PinotBaseBillboardEntityTreatment.Companion.type(), PinotButtonContainerType.Companion.type(), PinotUnifiedEntityContainerType.Companion.type() })).build();
}
