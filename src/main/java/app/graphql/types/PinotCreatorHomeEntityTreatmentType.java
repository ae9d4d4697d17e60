/*
 * Describes PinotCreatorHomeEntityTreatment as an Apollo object type implementing Node and
 * PinotUnifiedEntityContainer, in that order; both descriptors are fetched from companions while
 * the static initializer runs.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotCreatorHomeEntityTreatmentType {
    public static final PinotCreatorHomeEntityTreatmentTypeCompanion Companion = new PinotCreatorHomeEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
    }
}
