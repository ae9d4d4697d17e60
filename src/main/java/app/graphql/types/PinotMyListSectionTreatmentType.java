/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotMyListSectionTreatment,
 * declared as implementing the PinotBaseSectionTreatment interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotMyListSectionTreatmentType {
    public static final StringTypeProvider Companion = new StringTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotMyListSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
