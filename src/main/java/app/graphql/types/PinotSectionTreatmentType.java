/*
 * Describes GraphQL union PinotSectionTreatment, the set of object types a PinotSectionTreatment
 * value may be; Companion is JsonTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PinotSectionTreatmentType {
    public static final JsonTypeProvider2 Companion = JsonTypeProvider2.INSTANCE;
    /**
     * The union lists 27 members; each descriptor is read from its type's companion when this
     * class initializes, so every listed class is initialized first. A treatment type missing from
     * this list is not a member of the union as described here, so a new treatment must be added
     * here as well as defined. Four of the members, the accessibility-empty, multi-headline,
     * reminder-hover-soon and suggestions treatments, each implement
     * PinotBaseSectionTreatmentType's interface.
     */
    public static final UnionType type = new UnionType("PinotSectionTreatment", PinotBannerSectionTreatment.companion.getSchemaType(), PinotBillboardSectionTreatmentType.Companion.getSchemaType(), PinotCharacterSectionTreatmentType.Companion.getSchemaType(), PinotCreatorHomeSectionTreatmentType.Companion.getSchemaType(), PinotEmptySectionTreatment.Companion.getSchemaType(), PinotKidsFavoritesSectionTreatmentType.Companion.getSchemaType(), PinotMyListSectionTreatmentType.Companion.getSchemaType(), PinotProfileSectionTreatmentType.Companion.getSchemaType(), PinotReminderHoverSoonSectionTreatmentType.Companion.getSchemaType(), PinotStandardSectionTreatmentType.Companion.getSchemaType(), PinotSuggestionsSectionTreatmentType.Companion.getSchemaType(), PinotTallPanelSectionTreatmentType.Companion.getSchemaType(), PinotTextButtonWithChevronSectionTreatment.companion.getSchemaType(), PinotTrailersSectionTreatmentType.Companion.getSchemaType(), PinotVerticallyOrderedMultiRowSectionTreatmentType.Companion.getSchemaType(), PinotAccessibilityEmptySectionTreatmentType.Companion.getSchemaType(), PinotContinueWatchingSectionTreatment.Companion.getSchemaType(), PinotMultiColumnWithChevronSectionTreatment.Companion.getSchemaType(), IrmaCreatorHomeSectionTreatmentType.Companion.getSchemaType(), PinotMultiHeadlineSectionTreatmentType.Companion.getSchemaType(), PinotEclipseLargeSectionTreatment.companion.getSchemaType(), PinotEclipseMediumSectionTreatment.companion.getSchemaType(), PinotEclipseSmallSectionTreatmentType.Companion.getSchemaType(), PinotEclipseExtraSmallSectionTreatmentType.Companion.getSchemaType(), PinotEclipseMediumGamesSectionTreatmentType.Companion.getSchemaType(), PinotSmallSectionTreatmentType.Companion.getSchemaType(), PinotExtraSmallSectionTreatment.Companion.getSchemaType());
}
