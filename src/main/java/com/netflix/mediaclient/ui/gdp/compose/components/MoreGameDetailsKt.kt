/*
 * Renders a game's extra-details section as a vertical list of label/value rows built from a
 * MoreGameDetailsData. MoreGameDetails decides for each field whether a row appears and what
 * summary text it shows, then passes every row to DetailRow. DetailRow sends rows that carry a
 * list of items to ExpandableDetailRow and all others to DetailItem. Expandable rows keep their
 * open or closed flag in saveable state and reveal the full item list with a short animation.
 * Format templates and keys come from decodeString, and a preview feeds sample data through the
 * same path.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import hawkinscolors.LocalHawkinsTheme
import hawkinscolors.resolveColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData.Companion.decodeString
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.nfgsdk.R
import app.format.FormattedString
import spacing.HorizontalSpacer
import app.design.text.RenderColoredText
import app.theme.ui.ThemedBox
import app.theme.TypographyStyle
import java.util.Locale

/**
 * Each block below is skipped when its field is null or empty, so only fields with data produce
 * rows. The order of the blocks is the order the rows appear on screen.
 */
@Composable
internal fun MoreGameDetails(
    data: MoreGameDetailsData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        RenderColoredText(
            text = stringResource(id = R.string.extra_details_header),
            modifier = Modifier.padding(bottom = 8.dp),
            style = TypographyStyle.SubtitleHeavy,
        )
        // Genre never gets items, so it always renders as a plain DetailItem.
        if (!data.genre.isNullOrEmpty()) {
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_genre),
                value = data.genre,
                showDivider = false
            )
        }
        // When certificationDescriptions is non-null this row becomes expandable, and because
        // iconRes is set, the rating image stands in for the certification text.
        if (!data.certification.isNullOrEmpty()) {
            // The context is read here because the remember calculation below may not call
            // composable code, and reading LocalContext.current is such a call.
            val context: Context = LocalContext.current
            // Keyed only on data.advisory, so the provider lookup runs again only when the
            // advisory changes, not on every recomposition.
            val iconResource = remember(data.advisory) {
                // The provider is chosen by the advisory's board, and the returned drawable id is
                // the rating icon with text, used later as the row's image.
                ContentAdvisoryProvider.getProvider(data.advisory.advisoryBoard).getRatingIconResource(
                    context = context,
                    advisory = data.advisory,
                    withText = true
                )
            }
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_age_rating),
                value = data.certification,
                items = data.certificationDescriptions,
                iconDescription = data.certificationContentDescription,
                iconRes = iconResource,
                subtitle = data.certificationDescription
            )
        }
        // A null modes list skips the block entirely. An empty list yields a null value, so no row
        // is drawn.
        data.modes?.let {
            val value =
                if (it.isEmpty()) {
                    null
                } else if (it.size == 1) {
                    // A single mode is shown as is. Since subTitle is null for one entry, the row
                    // is not expandable.
                    it[0]
                } else {
                    // For three modes the template receives it[0] under MODES_KEY and 2 under
                    // COUNT_KEY, that is, the first mode plus how many others follow.
                    FormattedString(stringResource(id = R.string.gdp_modes_tile)).apply {
                        args[MODES_KEY] = it[0]
                        args[COUNT_KEY] = it.size - 1
                    }.format()
                }
            // Only lists of two or more modes become expansion items. filterNotNull drops null
            // entries before they reach the expanded list.
            val subTitle = if (it.size > 1) it else null

            // modes
            if (value != null) {
                DetailRow(
                    modifier = modifier,
                    label = stringResource(id = R.string.gdp_more_data_modes),
                    value = value,
                    showDivider = false,
                    items = subTitle?.filterNotNull(),
                )
            }
        }
        // The row appears only when the maximum is above 1. A value of 1 produces nothing, and so
        // does a null value.
        data.maxNumberOfPlayers?.let {
            val max = it.toInt()
            if (max > 1) {
                // players
                DetailRow(
                    modifier = modifier,
                    label = stringResource(id = R.string.gdp_more_data_number_of_players),
                    value = FormattedString(stringResource(id = R.string.gdp_number_of_players))
                        .apply {
                            // minNumberOfPlayers is passed as given, with no conversion, while the
                            // maximum is passed as the Int computed above.
                            args[MIN_PLAYERS_KEY] = data.minNumberOfPlayers
                            args[MAX_PLAYERS_KEY] = max
                        }.format(),
                    showDivider = false
                )
            }
        }
        if (!data.connectivityRequirements.isNullOrEmpty()) {
            // A 15-character value is shown inline. A 16-character one shows the details label
            // instead, with the full text placed in the expanded list.
            val maxLength = 15 // longer values are shown in the expandable details instead
            val value = if (data.connectivityRequirements.length > maxLength) {
                stringResource(id = R.string.label_details)
            } else {
                data.connectivityRequirements
            }
            // This uses the same threshold check as value, so a long requirement always pairs the
            // details label with expansion, and a short one is never expandable.
            val items: List<String>? =
                if (data.connectivityRequirements.length > maxLength) listOf(data.connectivityRequirements) else null
            // connectivity
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_connectivity),
                value = value,
                showDivider = false,
                items = items,
            )
        }
        // Compatibility text always goes into the expanded list behind the details label, whatever
        // its length.
        if (!data.compatibilityRequirements.isNullOrEmpty()) {
            // compatibility
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_compatibility),
                value = stringResource(id = R.string.label_details),
                items = listOf(data.compatibilityRequirements),
                showDivider = false,
            )
        }
        // Languages are summarised the same way as modes, but with the values_list_summary
        // template. The MODES_KEY and COUNT_KEY argument names are reused.
        val displayLanguages: String? =
            if (data.allLanguages.isNullOrEmpty()) {
                null
            } else if (data.allLanguages.size == 1) {
                data.allLanguages[0]
            } else {
                FormattedString(stringResource(id = R.string.values_list_summary)).apply {
                    args[MODES_KEY] = data.allLanguages[0]
                    args[COUNT_KEY] = data.allLanguages.size - 1
                }.format()
            }

        // Unlike modes, items is passed even for a single language. Any non-null allLanguages
        // therefore makes the row expandable, even when it would only repeat its one entry.
        if (!displayLanguages.isNullOrEmpty()) {
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_languages),
                value = displayLanguages,
                showDivider = false,
                items = data.allLanguages?.filterNotNull(),
            )
        }
        // controller support
        data.controllerSupport?.let { controllerSupport ->
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_controller_support),
                value = stringResource(
                    id = if (controllerSupport) {
                        // The Boolean picks between the yes and no labels. A null
                        // controllerSupport skips the row through the let above.
                        R.string.label_yes
                    } else {
                        R.string.label_no
                    }
                ),
                showDivider = false
            )
        }
        if (!data.developer.isNullOrEmpty()) {
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_developer),
                value = data.developer,
                showDivider = false
            )
        }
        if (!data.version.isNullOrEmpty()) {
            DetailRow(
                modifier = modifier,
                label = stringResource(id = R.string.gdp_more_data_version),
                value = data.version,
                showDivider = false
            )
        }
        // The year is converted to Int and formatted with the default locale. This is the only row
        // passing showDivider = true, which means it is drawn without the trailing ThemedBox.
        data.releaseYear?.let {
            DetailRow(
                modifier = modifier,
                label = stringResource(R.string.gdp_more_data_release_year),
                value = String.format(Locale.getDefault(), RELEASE_YEAR_FORMAT, it.toInt()),
                showDivider = true
            )
        }
        // Adds fixed space below the last row so the section does not end flush against what
        // follows.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
/**
 * DetailItem is a non-expandable row with a single-line dim label on the left and the value pushed
 * to the right by SpaceBetween.
 */
@Composable
internal fun DetailItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    showDivider: Boolean = false,
    iconDescription: String? = null,
    @DrawableRes iconRes: Int? = null,
    subtitle: String? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        RenderColoredText(
            text = label,
            color = Token.Color.ForegroundDim,
            style = TypographyStyle.BodyStandard,
            maxLines = 1
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            // When iconRes is given, value is not drawn at all. The image and the optional
            // subtitle take its place.
            if (iconRes == null) {
                RenderColoredText(
                    text = value,
                    color = Token.Color.ForegroundSubtle,
                    style = TypographyStyle.BodyStandard
                )
            } else {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = iconDescription,
                    modifier = Modifier.padding(end = 4.dp)
                )
                subtitle?.let {
                    RenderColoredText(
                        text = it,
                        color = Token.Color.ForegroundSubtle,
                        style = TypographyStyle.BodyStandard
                    )
                }
            }
        }
    }
    // The flag is inverted: ThemedBox is emitted after the row only when showDivider is false.
    if (!showDivider) {
        ThemedBox()
    }
}
/**
 * ExpandableDetailRow is a tappable row whose header matches DetailItem, plus a chevron and an
 * animated list of items beneath it.
 */
@Composable
internal fun ExpandableDetailRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    items: List<String>? = null,
    showDivider: Boolean = false,
    iconDescription: String? = null,
    @DrawableRes iconRes: Int? = null,
    subtitle: String? = null
) {
    // rememberSaveable keeps the open state across configuration changes and saved-state
    // restoration. Every row starts collapsed.
    val expanded = rememberSaveable { mutableStateOf(false) }

    // The chevron points up while expanded and down while collapsed, read from the same state that
    // drives the animation.
    val icon = (if (expanded.value) HawkinsIcon.ChevronUp else HawkinsIcon.ChevronDown).drawableRes
    // Keyed on the state holder, so the same toggle lambda is reused across recompositions instead
    // of a new one each time.
    val onclick = remember(expanded) {
        { expanded.value = !expanded.value }
    }

    // The click target is the whole column, expanded items included, so a tap anywhere in the row
    // toggles it.
    Column(modifier = modifier.clickable(onClick = onclick).fillMaxWidth()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RenderColoredText(
                text = label,
                color = Token.Color.ForegroundDim,
                style = TypographyStyle.BodyStandard,
                maxLines = 1
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                if (iconRes == null) {
                    RenderColoredText(
                        text = value,
                        color = Token.Color.ForegroundSubtle,
                        style = TypographyStyle.BodyStandard
                    )
                } else {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = iconDescription,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                    subtitle?.let {
                        RenderColoredText(
                            text = it,
                            color = Token.Color.ForegroundSubtle,
                            style = TypographyStyle.BodyStandard
                        )
                    }
                }
                // Puts 4 units of space between the value or image and the chevron.
                HorizontalSpacer(4, Modifier)
                // The chevron takes the same contentDescription as the rating image, so rows
                // without an icon description give it none.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = iconDescription,
                    tint = resolveColor(LocalHawkinsTheme.current, Token.Color.ForegroundDim)
                )
            }
        }
        // Showing and hiding both fade and resize over 75 ms, so height and opacity change
        // together.
        AnimatedVisibility(
            visible = expanded.value,
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            enter = fadeIn(keyframes {
                durationMillis = 75
            }) + expandVertically(keyframes {
                durationMillis = 75
            }),
            exit = fadeOut(keyframes {
                durationMillis = 75
            }) + shrinkVertically(keyframes {
                durationMillis = 75
            })
        ) {
            Column(
                modifier = Modifier
            ) {
                // A null items list renders an empty column. DetailRow only routes here with
                // non-null items.
                items?.forEach {
                    RenderColoredText(
                        text = it,
                        color = Token.Color.ForegroundSubtle,
                        style = TypographyStyle.BodyStandard
                    )
                }
            }
        }
        // The divider follows the expandable content, so it moves down as the list opens.
        if (!showDivider) {
            ThemedBox()
        }
    }
}
/**
 * DetailRow is the single entry point MoreGameDetails uses. Any non-null items list, even an empty
 * one, selects the expandable form, and null selects DetailItem. All other arguments pass through
 * unchanged.
 */
@Composable
internal fun DetailRow(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        items: List<String>? = null,
        showDivider: Boolean = false,
        iconDescription: String? = null,
        @DrawableRes iconRes: Int? = null,
        subtitle: String? = null
) {
    if (items != null) {
        ExpandableDetailRow(
            modifier = modifier,
            label = label,
            value = value,
            items = items,
            showDivider = showDivider,
            iconDescription = iconDescription,
            iconRes = iconRes,
            subtitle = subtitle
        )
    } else {
        DetailItem(
            modifier = modifier,
            label = label,
            value = value,
            showDivider = showDivider,
            iconDescription = iconDescription,
            iconRes = iconRes,
            subtitle = subtitle
        )
    }
}
/**
 * This is the format pattern for the release year, and the keys below name the FormattedString
 * arguments. All of them come from decodeString.
 */
private val RELEASE_YEAR_FORMAT = decodeString("")
private val MODES_KEY = decodeString("")
private val COUNT_KEY = decodeString("")

/**
 * These keys fill the players template: MAX_PLAYERS_KEY gets the converted maximum and
 * MIN_PLAYERS_KEY gets the raw minimum.
 */
private val MAX_PLAYERS_KEY = decodeString("")
private val MIN_PLAYERS_KEY = decodeString("")
/**
 * Renders the section in two preview configurations, portrait and landscape, on a white
 * background.
 */
@Preview(name = "Phone - Portrait")
@Preview(
    name = "Phone - Landscape",
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420"
)
@Composable
internal fun MoreGameDetailsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The positional arguments follow MoreGameDetailsData's parameter order. Two modes and two
        // languages exercise the summarised, expandable paths, and the ContentAdvisory uses the
        // ACB board for the rating icon lookup.
        MoreGameDetails(
            data = MoreGameDetailsData(
                sampleGenre,
                sampleCertification,
                listOf(sampleCertificationDescriptionItem),
                sampleContentDescription,
                ContentAdvisory(
                    "", "", "", "", emptyList(), "", AdvisoryBoard.ACB, "", "", "", "", "", null,
                    0f, 0f, "", ""
                ),
                sampleCertificationDescription,
                listOf(sampleModeOne, sampleModeTwo),
                4,
                1,
                sampleConnectivity,
                sampleCompatibility,
                listOf(sampleLanguageOne, sampleLanguageTwo),
                true,
                sampleDeveloper,
                sampleVersion,
                2021
            ),
            modifier = Modifier
                .background(Color.Black)
        )
    }
}
/**
 * These sample strings are used only by the preview above, and each is obtained through
 * decodeString.
 */
private val sampleGenre: String = decodeString("")
private val sampleCertification: String = decodeString("")
private val sampleCertificationDescriptionItem: String = decodeString("")
private val sampleContentDescription: String = decodeString("")
private val sampleCertificationDescription: String = decodeString("")
private val sampleCompatibility: String = decodeString("")
private val sampleConnectivity: String = decodeString("")
private val sampleModeOne: String = decodeString("")
private val sampleModeTwo: String = decodeString("")
private val sampleVersion: String = decodeString("")
private val sampleDeveloper: String = decodeString("")
private val sampleLanguageOne: String = decodeString("")
private val sampleLanguageTwo: String = decodeString("")
