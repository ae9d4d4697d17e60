/*
 * Describes the GraphQL object type "IrmaAndroidPreQuerySearchEntityTreatment" as a static Apollo
 * descriptor that implements three interfaces, each fetched from another type's companion.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAndroidPreQuerySearchEntityTreatment {
    public static final IrmaAndroidPreQuerySearchEntityTreatmentCompanion companion = new IrmaAndroidPreQuerySearchEntityTreatmentCompanion(null);
    /**
     * Accessing those companions triggers their classes' static initialization before this
     * descriptor is built.
     */
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("IrmaAndroidPreQuerySearchEntityTreatment").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType()})).build();
}
