/*
 * Renders a vertical column of game sections, each as an optional header followed by a row of game
 * cards. Sections whose data has no games are dropped first, so the indices used in test tags and
 * fetch-more requests count only the visible sections. The header comes from the section treatment
 * when there is one, otherwise from the plain display string, and a section with neither gets no
 * header. Each row gets a callback that packs the request id, the section's cursors and its index
 * into a FetchMoreGamesBySectionParams and passes it to onFetchMore.
 */
package app.games.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading

import app.design.text.HawkinsText
import app.theme.TypographyStyle

import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

@Composable
internal fun GameSectionListContent(
  sections: List<GameSectionState>,
  showHeaders: Boolean,
  onGameClick: (GraphQLGame) -> Unit,
  onTrackingInfo: (GameTrackingInfo) -> Unit,
  onFetchMore: (FetchMoreGamesBySectionParams) -> Unit,
  requestId: String
) {
  val modifier: Modifier = Modifier
    .padding(top = dimensionResource(R.dimen.content_padding))
  // Filtering happens before indexing, so with sections [A (no games), B] section B is rendered
  // and tagged at index 0.
  val visibleSections = sections.filter { it.data.hasGames }

  Column(modifier = modifier) {
    for ((sectionIndex, sectionState) in visibleSections.withIndex()) {
      val section = sectionState.data
      val sectionTreatment = section.sectionTreatment

      // Render section header based on treatment or name
      if (sectionTreatment != null) {
        GameSectionHeader(
          Modifier.padding(
              top = dimensionResource(R.dimen.content_padding),
              start = dimensionResource(R.dimen.medium_padding),
              end = dimensionResource(R.dimen.medium_padding)
            ).testTag("header_${sectionIndex}"),
          sectionTreatment.headline,
          sectionTreatment.subHeadline,
          sectionTreatment.bannerUrl
        )
      } else {
        val displayString = section.displayString
        if (displayString != null) {
          // Marked as a heading so screen readers can jump between section titles.
          HawkinsText(
            displayString,
            MaterialTheme.colorScheme.onPrimary,
            Modifier
                .padding(
                  top = dimensionResource(R.dimen.content_padding),
                  start = dimensionResource(R.dimen.medium_padding),
                  end = dimensionResource(R.dimen.medium_padding)
                )
                .semantics { heading() }
                .testTag("simple_header_${sectionIndex}"),
            TypographyStyle.SubtitleHeavy
          )
        }
      }

      // Render game cards row with semantics
      GameSectionRow(
        Modifier
            .padding(vertical = dimensionResource(R.dimen.content_padding))
            .semantics {
              // Describes the row to accessibility services as a collection of one row by
              // section.totalCount columns.
              collectionInfo = CollectionInfo(1, section.totalCount)
            }
            .testTag("game_list_${sectionIndex}"),
        sectionState,
        showHeaders,
        onGameClick,
        onTrackingInfo,
        {
          // The params are built only when the row calls back, from the section captured in this
          // pass of the loop; requestId is the same for every section.
          onFetchMore(
            FetchMoreGamesBySectionParams(
              requestId,
              section.sectionCursor,
              sectionIndex,
              section.endCursor
            )
          )
        }
      )
    }
  }
}
