/*
 * Builds the compiled selection for a nullable entity field typed as the UI entity interface. It
 * requests __typename plus one fragment whose possible-types list names each concrete entity
 * treatment it applies to. The fields inside that fragment are shared from
 * UiEntityTypeSelections.selections. The field builder is handed unbuilt, with these children, to
 * SingleFieldSelections.of.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import kotlin.collections.CollectionsKt;

import app.graphql.types.PinotUiEntity;
import app.graphql.types.StringType;

/**
 * Abstract and holding only a static field, so it is never instantiated and serves purely as a
 * holder for the shared selection list.
 */
public abstract class EntitySelections {
    /**
     * __typename is what decides whether the fragment applies. For example, an entity whose
     * __typename is PinotTextEntity appears in the possible-types list, so the
     * UiEntityTypeSelections fields are read for it. A type absent from the list gets only
     * __typename. A new treatment type must therefore have its exact server type name added here,
     * or its fragment fields are not selected. The names mix several prefixes and must match
     * character for character.
     */
    public static final List selections = SingleFieldSelections.of(new CompiledField.Builder("entity", PinotUiEntity.companion.type()), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.type())).build(), new CompiledFragment.Builder("PinotUIEntity", CollectionsKt.listOf(new String[]{"PinotBasicSearchEntity", "PinotTextEntity", "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment", "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment", "PinotBoxShotWithRankEntityTreatment", "PinotBoxshotWithReminderEntityTreatment", "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment", "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment", "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment", "PinotStandardBoxshotEntityTreatment", "PinotStandardCardEntityTreatment", "PinotStandardMobileAppIconEntityTreatment", "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment", "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment", "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment", "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment", "PinotMobileAppIconDetailCardEntityTreatment", "CREX_PinotConversationalCardEntityTreatment", "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment", "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment", "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment", "PinotEclipseSmallBoxshotEntityTreatment", "PinotEclipseExtraSmallContinueWatchingEntityTreatment", "PinotSmallBoxshotEntityTreatment"})).selections(UiEntityTypeSelections.selections).build()}));
}
