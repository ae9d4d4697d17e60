/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotSingleItemSection.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotSingleItemSectionType {
    public static final PinotSingleItemSectionCompanion Companion = new PinotSingleItemSectionCompanion(null);
    /**
     * Its two interfaces, Node and PinotBaseSection, are packed into an InterfaceType array before
     * listOf turns them into a list.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotSingleItemSection").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getType(), PinotBaseSectionType.Companion.getType()})).build();
}
