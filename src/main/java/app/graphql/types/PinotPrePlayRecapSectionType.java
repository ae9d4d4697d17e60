/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotPrePlayRecapSection,
 * declared as implementing the interface from PinotPrePostPlayBaseSectionType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotPrePlayRecapSectionType {
    public static final GroupTypeProvider Companion = new GroupTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotPrePlayRecapSection").interfaces(CollectionsKt.listOf(PinotPrePostPlayBaseSectionType.Companion.getType())).build();
}
