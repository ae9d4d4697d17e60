/*
 * Describes the PinotReminderBillboardEntityTreatment object type with four interfaces, read from
 * the companions of PinotBaseBillboardEntityTreatment, PinotButtonContainerType,
 * PinotCalloutsEntityContainerType and PinotUnifiedEntityContainerType. This is the same list, in
 * the same order, that the mobile app-icon billboard treatment declares.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotReminderBillboardEntityTreatment {
    public static final PinotReminderBillboardEntityTreatmentProvider Companion = new PinotReminderBillboardEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotReminderBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatment.Companion.getType(), PinotButtonContainerType.Companion.getType(), PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
