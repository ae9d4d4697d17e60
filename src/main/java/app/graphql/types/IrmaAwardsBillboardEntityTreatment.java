/*
 * Describes the IrmaAwardsBillboardEntityTreatment object type with four interfaces, taken from
 * the companions of IrmaEntityTreatment, IrmaUnifiedEntityWrapperType, Node and
 * PinotButtonContainerType. The standard billboard treatment declares the same list in the same
 * order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaAwardsBillboardEntityTreatment {
    public static final IrmaAwardsBillboardEntityTreatmentProvider Companion = new IrmaAwardsBillboardEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType(), PinotButtonContainerType.Companion.getType()})).build();
}
