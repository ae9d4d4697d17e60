/*
 * Describes the PinotStandardCloudAppIconEntityTreatment object type with two interfaces read from
 * the PinotCalloutsEntityContainerType and PinotUnifiedEntityContainerType companions. The mobile
 * app-icon and reminder billboard treatments add PinotBaseBillboardEntityTreatment and
 * PinotButtonContainerType to these.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotStandardCloudAppIconEntityTreatment {
    public static final PinotStandardCloudAppIconEntityTreatmentProvider Companion = new PinotStandardCloudAppIconEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotStandardCloudAppIconEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
