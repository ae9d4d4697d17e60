/*
 * Shows a two-part loading error notice, a bold title and a subtler description, in two layouts:
 * side by side for landscape and stacked and centered for portrait. Both layouts tag their texts
 * with the same two file-level strings, so tests can find them in either orientation. Those
 * strings are filled in by initStrings, which runs when the file's top-level properties are
 * initialized, before either composable reads them. The preview functions draw each layout on
 * black over a full-size gray box.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import preview.ComposePreview
import app.design.text.HawkinsText
import app.theme.TypographyStyle

/**
 * This initializer runs initStrings when the file's properties are set up, so the two lateinit
 * tags are assigned before any composable reads them; the stored value itself is just the Unit
 * that initStrings returns.
 */
private var stringsInitialized = initStrings(false)
/**
 * Reading either lateinit tag before initStrings has run throws an
 * UninitializedPropertyAccessException.
 */
private lateinit var loadingErrorTitleTag: String
private lateinit var loadingErrorDescriptionTag: String

@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier.Companion) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Top alignment keeps the first lines of title and description level, even when the
        // description wraps to more lines than the title.
        HawkinsText(
            modifier = Modifier
                .align(Alignment.Top)
                .testTag(loadingErrorTitleTag),
            text = stringResource(R.string.g2g_discovery_loading_error_title),
            color = Token.Color.Foreground,
            style = TypographyStyle.CaptionHeavy,
        )
        // In a Row only the 8dp width of this spacer has an effect, putting a horizontal gap
        // between the two texts.
        Spacer(modifier = Modifier.size(8.dp))
        HawkinsText(
            modifier = Modifier
                .align(Alignment.Top)
                .testTag(loadingErrorDescriptionTag),
            text = stringResource(R.string.g2g_discovery_loading_error_description),
            color = Token.Color.ForegroundSubtle,
            style = TypographyStyle.Caption,
        )
    }
}

@ComposePreview
@Composable
fun ErrorNoticeLandscapePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Gray),
    ) {
        ErrorNoticeLandscape(modifier = Modifier.background(Color.Black))
    }
}

@Composable
fun ErrorNoticePortrait(modifier: Modifier = Modifier.Companion) {
    // The 32dp vertical padding gives the stacked layout more room above and below than the 4dp
    // the landscape row uses.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
    ) {
        HawkinsText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag(loadingErrorTitleTag),
            text = stringResource(R.string.g2g_discovery_loading_error_title),
            color = Token.Color.Foreground,
            style = TypographyStyle.CaptionHeavy,
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Wrapping the description in a full-width Row with centered arrangement centers the text
        // box, while textAlign centers its wrapped lines inside that box.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HawkinsText(
                modifier = Modifier
                    .testTag(loadingErrorDescriptionTag),
                text = stringResource(R.string.g2g_discovery_loading_error_description),
                color = Token.Color.ForegroundSubtle,
                style = TypographyStyle.Caption,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@ComposePreview
@Composable
fun ErrorNoticePortraitPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Gray),
    ) {
        ErrorNoticePortrait(modifier = Modifier.background(Color.Black))
    }
}

// Decodes the test tags set on the notice texts.
fun initStrings(reinitialize: Boolean) {
    // With true, the inner call with false assigns both tags first, and the lines below then
    // assign them again; the recursion stops after one level because the inner call passes false.
    if (reinitialize) {
        initStrings(false)
    }
    loadingErrorTitleTag = decodeString("")
    loadingErrorDescriptionTag = decodeString("")
}
