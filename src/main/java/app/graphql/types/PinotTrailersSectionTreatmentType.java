/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotTrailersSectionTreatment,
 * declared as implementing the PinotBaseSectionTreatment interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTrailersSectionTreatmentType {
    public static final ObjectIdTypeProvider Companion = new ObjectIdTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotTrailersSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
