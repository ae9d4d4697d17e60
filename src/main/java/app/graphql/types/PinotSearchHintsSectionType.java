/*
 * Describes PinotSearchHintsSection as an Apollo object type implementing Node and
 * PinotEntityCollectionSection, with the two descriptors fetched from companions once during
 * static initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotSearchHintsSectionType {
    public static final PinotSearchHintsSectionTypeCompanion Companion = new PinotSearchHintsSectionTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotSearchHintsSection").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getType(), PinotEntityCollectionSectionType.Companion.getType()})).build();
    }
}
