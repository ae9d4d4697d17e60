/*
 * Describes PinotPlayGameBillboardEntityTreatment as an Apollo object type implementing the button
 * container and unified entity container interfaces, without the base billboard interface that the
 * episodic billboard adds.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPlayGameBillboardEntityTreatmentType {
    public static final PinotPlayGameBillboardEntityTreatmentTypeCompanion Companion = new PinotPlayGameBillboardEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotPlayGameBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
    }
}
