/*
 * Describes GraphQL object type PinotRankedAppIconEntityTreatment, implementing just the interface
 * from PinotUnifiedEntityContainerType, without the callouts interface the standard mobile app
 * icon treatment adds.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotRankedAppIconEntityTreatmentType {
    public static final PinotRankedAppIconEntityTreatmentTypeCompanion Companion = new PinotRankedAppIconEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotRankedAppIconEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getSchemaType())).build();
}
