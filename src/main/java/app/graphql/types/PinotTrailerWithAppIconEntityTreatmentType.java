/*
 * Describes GraphQL object type PinotTrailerWithAppIconEntityTreatment, implementing
 * PinotUnifiedEntityContainerType's interface; Companion is FloatTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTrailerWithAppIconEntityTreatmentType {
    public static final FloatTypeProvider2 Companion = FloatTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("PinotTrailerWithAppIconEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getSchemaType())).build();
}
