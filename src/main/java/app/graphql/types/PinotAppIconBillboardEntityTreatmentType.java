/*
 * Describes GraphQL object type PinotAppIconBillboardEntityTreatment, which implements two
 * interfaces in order, PinotButtonContainerType's then PinotUnifiedEntityContainerType's;
 * Companion is StringTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotAppIconBillboardEntityTreatmentType {
    public static final StringTypeProvider2 Companion = StringTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("PinotAppIconBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.getSchemaType(), PinotUnifiedEntityContainerType.Companion.getSchemaType()})).build();
}
