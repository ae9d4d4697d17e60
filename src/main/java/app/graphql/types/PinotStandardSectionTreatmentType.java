/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotStandardSectionTreatment,
 * declared as implementing the PinotBaseSectionTreatment interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotStandardSectionTreatmentType {
    public static final AnyTypeProvider Companion = new AnyTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotStandardSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
