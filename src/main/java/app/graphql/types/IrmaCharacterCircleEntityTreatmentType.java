package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaCharacterCircleEntityTreatmentType {
    public static final IntTypeProvider2 Companion = new IntTypeProvider2(null);
    /**
     * The Companion is typed IntTypeProvider2. The type implements the same three interfaces as
     * the banner-with-trailer treatment, without IrmaLegacy.
     */
    public static final ObjectType type = new ObjectType("IrmaCharacterCircleEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getSchemaType(), IrmaUnifiedEntityWrapperType.Companion.getSchemaType(), Node.Companion.getSchemaType()}), 2, null);
}
