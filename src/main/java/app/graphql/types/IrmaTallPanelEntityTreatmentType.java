/*
 * Describes IrmaTallPanelEntityTreatment as an Apollo object type; its three interfaces come from
 * companion getType calls made once, in the static initializer, when the class first loads.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaTallPanelEntityTreatmentType {
    public static final IrmaTallPanelEntityTreatmentTypeCompanion Companion = new IrmaTallPanelEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("IrmaTallPanelEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType()})).build();
    }
}
