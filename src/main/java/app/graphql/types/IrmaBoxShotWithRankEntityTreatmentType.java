/*
 * Describes IrmaBoxShotWithRankEntityTreatment as an Apollo object type implementing three
 * interfaces taken from their companions; those types must supply their descriptors while this
 * static initializer runs.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaBoxShotWithRankEntityTreatmentType {
    public static final IrmaBoxShotWithRankEntityTreatmentTypeCompanion Companion = new IrmaBoxShotWithRankEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType()})).build();
    }
}
