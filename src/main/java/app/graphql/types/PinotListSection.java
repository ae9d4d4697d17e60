/*
 * Describes the GraphQL object type "PinotListSection" as a static Apollo descriptor implementing
 * three interfaces, Node, PinotBaseSectionType and PinotEntityCollectionSectionType, each read
 * from its companion.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotListSection {
    public static final PinotListSectionCompanion companion = new PinotListSectionCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotListSection").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{Node.Companion.getType(), PinotBaseSectionType.Companion.getType(), PinotEntityCollectionSectionType.Companion.getType()})).build();
}
