/*
 * Describes the PinotSection union with ten member types, running from PinotSingleItemSectionType
 * to PinotSearchHintsSectionType. Each member is read from another class's companion while this
 * class initializes. For PinotListSection and PinotEntityNameListSection the field is the
 * lowercase companion, so loading this class initializes all ten of those classes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PinotSection {
    public static final PinotSectionProvider Companion = new PinotSectionProvider(null);
    public static final UnionType type = new UnionType("PinotSection", PinotSingleItemSectionType.Companion.getType(), PinotZeroItemsSectionType.Companion.getType(), PinotCarouselSectionType.Companion.getType(), PinotCreatorHomeSection.Companion.getType(), PinotGallerySectionType.Companion.getType(), PinotListSection.companion.getType(), PinotEntityNameListSection.companion.getType(), PinotPopularSearchesListSectionType.Companion.getType(), PinotPrePlayRecapSectionType.Companion.getType(), PinotSearchHintsSectionType.Companion.getType());
}
