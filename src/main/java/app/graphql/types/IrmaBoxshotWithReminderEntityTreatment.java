/*
 * Describes the IrmaBoxshotWithReminderEntityTreatment object type, which implements the same
 * three interfaces as the app-icon billboard treatment: IrmaEntityTreatment,
 * IrmaUnifiedEntityWrapperType and Node, each fetched through its companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaBoxshotWithReminderEntityTreatment {
    public static final IrmaBoxshotWithReminderEntityTreatmentProvider Companion = new IrmaBoxshotWithReminderEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType()})).build();
}
