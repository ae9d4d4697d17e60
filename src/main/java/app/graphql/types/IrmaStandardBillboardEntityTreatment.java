/*
 * Describes the IrmaStandardBillboardEntityTreatment object type with four interfaces, read from
 * the companions of IrmaEntityTreatment, IrmaUnifiedEntityWrapperType, Node and
 * PinotButtonContainerType. Adding PinotButtonContainerType is what separates its list from the
 * boxshot-with-reminder treatment's list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaStandardBillboardEntityTreatment {
    public static final IrmaStandardBillboardEntityTreatmentProvider Companion = new IrmaStandardBillboardEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("IrmaStandardBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType(), PinotButtonContainerType.Companion.getType()})).build();
}
