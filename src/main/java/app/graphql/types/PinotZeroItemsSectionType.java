/*
 * Describes PinotZeroItemsSection as an Apollo object type implementing Node and PinotBaseSection,
 * with both descriptors obtained from companions when the static initializer runs.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotZeroItemsSectionType {
    public static final PinotZeroItemsSectionTypeCompanion Companion = new PinotZeroItemsSectionTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotZeroItemsSection").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getType(), PinotBaseSectionType.Companion.getType()})).build();
    }
}
