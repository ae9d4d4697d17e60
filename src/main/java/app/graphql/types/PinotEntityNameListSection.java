/*
 * Describes the GraphQL object type "PinotEntityNameListSection" as a static Apollo descriptor
 * implementing Node's and PinotEntityCollectionSectionType's interfaces, but, unlike
 * PinotListSection, not PinotBaseSectionType's.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityNameListSection {
    public static final PinotEntityNameListSectionCompanion companion = new PinotEntityNameListSectionCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotEntityNameListSection").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{Node.Companion.getType(), PinotEntityCollectionSectionType.Companion.getType()})).build();
}
