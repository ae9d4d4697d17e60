/*
 * Describes PinotRankedCardEntityTreatment as an Apollo object type implementing the button
 * container and unified entity container interfaces, both read from companions when the class
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotRankedCardEntityTreatmentType {
    public static final PinotRankedCardEntityTreatmentTypeCompanion Companion = new PinotRankedCardEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotRankedCardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
    }
}
