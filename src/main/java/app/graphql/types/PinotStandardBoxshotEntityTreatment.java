/*
 * Describes the PinotStandardBoxshotEntityTreatment object type with two interfaces, taken from
 * the PinotCalloutsEntityContainerType and PinotUnifiedEntityContainerType companions. The
 * standard cloud app-icon treatment declares the same two in the same order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotStandardBoxshotEntityTreatment {
    public static final PinotStandardBoxshotEntityTreatmentProvider Companion = new PinotStandardBoxshotEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotStandardBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
