/*
 * Describes GraphQL object type PinotGallerySection, implementing Node's interface,
 * PinotBaseSection and PinotEntityCollectionSection in that order; the popular-searches list
 * section drops PinotBaseSection from that same list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotGallerySectionType {
    public static final PinotGallerySectionTypeCompanion Companion = new PinotGallerySectionTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotGallerySection").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getSchemaType(), PinotBaseSectionType.Companion.getSchemaType(), PinotEntityCollectionSectionType.Companion.getSchemaType()})).build();
}
