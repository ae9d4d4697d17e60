/*
 * Describes GraphQL object type PinotCarouselSection with three interfaces, Node's,
 * PinotBaseSection and PinotEntityCollectionSection, the same list and order the gallery section
 * uses; Companion is UrlTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotCarouselSectionType {
    public static final UrlTypeProvider2 Companion = UrlTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("PinotCarouselSection").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getSchemaType(), PinotBaseSectionType.Companion.getSchemaType(), PinotEntityCollectionSectionType.Companion.getSchemaType()})).build();
}
