/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotBillboardSectionTreatment,
 * declared as implementing the PinotBaseSectionTreatment interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotBillboardSectionTreatmentType {
    public static final TokenTypeProvider Companion = new TokenTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotBillboardSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
