/*
 * Describes the GraphQL object type "PinotStandardBillboardEntityTreatment" as a static Apollo
 * descriptor implementing four interfaces, each read from its companion.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardBillboardEntityTreatment {
    public static final PinotStandardBillboardEntityTreatmentCompanion companion = new PinotStandardBillboardEntityTreatmentCompanion(null);
    /**
     * The list keeps the written order (base billboard, button container, callouts container,
     * unified container), since listOf takes the array as given.
     */
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotStandardBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{PinotBaseBillboardEntityTreatment.Companion.getType(), PinotButtonContainerType.Companion.getType(), PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
