/*
 * Describes GraphQL object type PinotStandardDestinationEntityTreatment, implementing only
 * PinotUnifiedEntityContainerType's interface, whose descriptor is read from that type's companion
 * when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotStandardDestinationEntityTreatmentType {
    public static final PinotStandardDestinationEntityTreatmentTypeCompanion Companion = new PinotStandardDestinationEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotStandardDestinationEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getSchemaType())).build();
}
