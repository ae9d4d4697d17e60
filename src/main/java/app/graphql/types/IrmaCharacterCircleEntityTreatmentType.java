/*
 * Describes GraphQL object type IrmaCharacterCircleEntityTreatment with the same three interfaces
 * as the banner-with-trailer treatment, IrmaEntityTreatment, IrmaUnifiedEntityWrapperType and
 * Node; Companion is IntTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaCharacterCircleEntityTreatmentType {
    public static final IntTypeProvider2 Companion = IntTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("IrmaCharacterCircleEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getSchemaType(), IrmaUnifiedEntityWrapperType.Companion.getSchemaType(), Node.Companion.getSchemaType()})).build();
}
