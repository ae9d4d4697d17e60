/*
 * Describes the PinotMobileAppIconBillboardEntityTreatment object type with four interfaces, taken
 * from the companions of PinotBaseBillboardEntityTreatment, PinotButtonContainerType,
 * PinotCalloutsEntityContainerType and PinotUnifiedEntityContainerType. The reminder billboard
 * treatment declares the identical list in the same order. Initializing this class also
 * initializes PinotBaseBillboardEntityTreatment, because its static field is read here.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotMobileAppIconBillboardEntityTreatment {
    public static final PinotMobileAppIconBillboardEntityTreatmentProvider Companion = new PinotMobileAppIconBillboardEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotMobileAppIconBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatment.Companion.getType(), PinotButtonContainerType.Companion.getType(), PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
