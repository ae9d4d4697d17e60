/*
 * Describes GraphQL object type PinotPopularSearchesListSection with two interfaces, Node's and
 * PinotEntityCollectionSection; unlike the carousel and gallery sections it does not declare
 * PinotBaseSection.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotPopularSearchesListSectionType {
    public static final PinotPopularSearchesListSectionTypeCompanion Companion = new PinotPopularSearchesListSectionTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotPopularSearchesListSection").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getSchemaType(), PinotEntityCollectionSectionType.Companion.getSchemaType()})).build();
}
