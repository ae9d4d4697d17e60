/*
 * Describes GraphQL object type IrmaBannerWithTrailerEntityTreatment, which implements three
 * interfaces in this order: IrmaEntityTreatment, IrmaUnifiedEntityWrapperType and Node, each
 * descriptor fetched from its companion when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaBannerWithTrailerEntityTreatmentType {
    public static final IrmaBannerWithTrailerEntityTreatmentTypeCompanion Companion = new IrmaBannerWithTrailerEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("IrmaBannerWithTrailerEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getSchemaType(), IrmaUnifiedEntityWrapperType.Companion.getSchemaType(), Node.Companion.getSchemaType()})).build();
}
