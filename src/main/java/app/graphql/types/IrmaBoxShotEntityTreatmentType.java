/*
 * Holds the Apollo object type IrmaBoxShotEntityTreatment and declares the four interfaces it
 * implements, each fetched from a companion's type(); initializing this class therefore
 * initializes those four holders first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaBoxShotEntityTreatmentType {
  public static final IrmaBoxShotEntityTreatmentTypeCompanion Companion = new IrmaBoxShotEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("IrmaBoxShotEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[] { IrmaEntityTreatment.companion.type(), IrmaLegacy.Companion.type(), IrmaUnifiedEntityWrapperType.Companion.type(), Node.Companion.type() })).build();
}
