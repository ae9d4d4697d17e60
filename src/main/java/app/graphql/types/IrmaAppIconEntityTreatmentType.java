/*
 * Builds the Apollo object descriptor for IrmaAppIconEntityTreatment, declaring four interfaces
 * read from other types' companions. Loading this class therefore initializes those four types
 * first, and the descriptor lists them in the order given here.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaAppIconEntityTreatmentType {
    public static final IrmaAppIconEntityTreatmentTypeCompanion Companion = new IrmaAppIconEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("IrmaAppIconEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaLegacy.Companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType()})).build();
    }
}
