/*
 * Holds the Apollo object type IrmaTrailerWithAppIconEntityTreatment and lists three implemented
 * interfaces, each taken from a companion's type() while the static field is initialized, so those
 * holders load first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaTrailerWithAppIconEntityTreatmentType {
  public static final IrmaTrailerWithAppIconEntityTreatmentTypeCompanion Companion = new IrmaTrailerWithAppIconEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[] { IrmaEntityTreatment.companion.type(), IrmaUnifiedEntityWrapperType.Companion.type(), Node.Companion.type() })).build();
}
