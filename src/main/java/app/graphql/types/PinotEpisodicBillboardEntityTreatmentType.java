/*
 * Describes PinotEpisodicBillboardEntityTreatment as an Apollo object type implementing three
 * interfaces, the base billboard treatment, the button container and the unified entity container,
 * each descriptor fetched from its companion when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEpisodicBillboardEntityTreatmentType {
    public static final PinotEpisodicBillboardEntityTreatmentTypeCompanion Companion = new PinotEpisodicBillboardEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotEpisodicBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatment.Companion.getType(), PinotButtonContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
    }
}
