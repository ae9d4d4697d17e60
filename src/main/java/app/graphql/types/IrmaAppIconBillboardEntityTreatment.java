/*
 * Describes the IrmaAppIconBillboardEntityTreatment object type, which implements three interfaces
 * whose descriptors come from the companions of IrmaEntityTreatment, IrmaUnifiedEntityWrapperType
 * and Node. Those classes initialize when this one does, because the list is built in a static
 * initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaAppIconBillboardEntityTreatment {
    public static final AbsentValueProviderIrmaAppIconBillboardEntityTreatment Companion = new AbsentValueProviderIrmaAppIconBillboardEntityTreatment(null);
    public static final ObjectType type = new ObjectType.Builder("IrmaAppIconBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType()})).build();
}
