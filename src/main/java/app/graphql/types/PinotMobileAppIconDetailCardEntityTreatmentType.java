/*
 * Describes PinotMobileAppIconDetailCardEntityTreatment as an Apollo object type implementing the
 * callouts container and the unified entity container; the small boxshot treatment declares the
 * same pair, and both descriptors come from companions at class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMobileAppIconDetailCardEntityTreatmentType {
    public static final PinotMobileAppIconDetailCardEntityTreatmentTypeCompanion Companion = new PinotMobileAppIconDetailCardEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotMobileAppIconDetailCardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
    }
}
