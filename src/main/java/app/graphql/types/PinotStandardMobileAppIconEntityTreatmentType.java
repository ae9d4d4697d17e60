/*
 * Describes GraphQL object type PinotStandardMobileAppIconEntityTreatment with two interfaces in
 * order, PinotCalloutsEntityContainerType's then PinotUnifiedEntityContainerType's; the ranked app
 * icon treatment keeps only the second.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotStandardMobileAppIconEntityTreatmentType {
    public static final PinotStandardMobileAppIconEntityTreatmentTypeCompanion Companion = new PinotStandardMobileAppIconEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotStandardMobileAppIconEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getSchemaType(), PinotUnifiedEntityContainerType.Companion.getSchemaType()})).build();
}
