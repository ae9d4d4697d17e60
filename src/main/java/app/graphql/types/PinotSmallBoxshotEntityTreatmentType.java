/*
 * Describes PinotSmallBoxshotEntityTreatment as an Apollo object type implementing the callouts
 * container and unified entity container, so loading it also initializes those two interface
 * types.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotSmallBoxshotEntityTreatmentType {
    public static final PinotSmallBoxshotEntityTreatmentTypeCompanion Companion = new PinotSmallBoxshotEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotSmallBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
    }
}
