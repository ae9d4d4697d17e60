/*
 * Describes PinotStandardCardEntityTreatment as an Apollo object type with the same two interfaces
 * as the ranked card treatment: button container and unified entity container.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardCardEntityTreatmentType {
    public static final PinotStandardCardEntityTreatmentTypeCompanion Companion = new PinotStandardCardEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotStandardCardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
    }
}
