package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTrailerWithAppIconEntityTreatmentType {
    public static final PinotTrailerWithAppIconEntityTreatmentTypeCompanion Companion = new PinotTrailerWithAppIconEntityTreatmentTypeCompanion(null);
    /**
     * Implements only PinotUnifiedEntityContainer, so fragments on that interface match this
     * trailer treatment.
     */
    public static final ObjectType type = new ObjectType("PinotTrailerWithAppIconEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getSchemaType()), 2, null);
}
