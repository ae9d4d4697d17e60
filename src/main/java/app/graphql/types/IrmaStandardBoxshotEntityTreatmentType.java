/*
 * Describes GraphQL object type IrmaStandardBoxshotEntityTreatment, whose four interfaces are
 * IrmaEntityTreatment, IrmaLegacy, IrmaUnifiedEntityWrapperType and Node; unlike the
 * banner-with-trailer and character-circle treatments, it also lists IrmaLegacy.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaStandardBoxshotEntityTreatmentType {
    public static final IrmaStandardBoxshotEntityTreatmentTypeCompanion Companion = new IrmaStandardBoxshotEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("IrmaStandardBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getSchemaType(), IrmaLegacy.Companion.getSchemaType(), IrmaUnifiedEntityWrapperType.Companion.getSchemaType(), Node.Companion.getSchemaType()})).build();
}
