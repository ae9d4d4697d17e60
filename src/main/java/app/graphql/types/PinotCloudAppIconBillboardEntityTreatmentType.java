/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotCloudAppIconBillboardEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotCloudAppIconBillboardEntityTreatmentType {
    public static final PinotCloudAppIconBillboardEntityTreatmentCompanion Companion = new PinotCloudAppIconBillboardEntityTreatmentCompanion(null);
    /**
     * The four interfaces, PinotBaseBillboardEntityTreatment, PinotButtonContainer,
     * PinotCalloutsEntityContainer and PinotUnifiedEntityContainer, are packed into an
     * InterfaceType array before listOf turns them into the list the builder takes.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatment.Companion.getType(), PinotButtonContainerType.Companion.getType(), PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
