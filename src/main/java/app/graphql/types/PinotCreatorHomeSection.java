/*
 * Describes the PinotCreatorHomeSection object type as implementing two interfaces, taken from the
 * Node and PinotEntityCollectionSectionType companions. PinotSection lists a member taken from
 * this class's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotCreatorHomeSection {
    public static final PinotCreatorHomeSectionProvider Companion = new PinotCreatorHomeSectionProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotCreatorHomeSection").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getType(), PinotEntityCollectionSectionType.Companion.getType()})).build();
}
