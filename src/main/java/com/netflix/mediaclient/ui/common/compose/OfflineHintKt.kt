package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import icon.DesignIcon
import icon.SuccessIconStyle
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonNoIcons
import hawkinsloading.LoadingSpinner
import hawkinsloading.SpinnerStyle
import text.ColoredText
import app.theme.TypographyStyle
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString

// Display texts, decoded once when the file class is loaded.
private val titleText: String = decodeString("")
private val bodyText: String = decodeString("")
private val retryLabel: String = decodeString("")

/**
 * Shows [OfflineHint] aligned to the bottom center of the surrounding box,
 * fading and sliding in and out horizontally depending on [isVisible].
 */
@Composable
fun BoxScope.AnimatedOfflineHint(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    isNarrow: Boolean,
) {
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier
            .align(Alignment.BottomCenter),
        enter = fadeIn() +
            slideInHorizontally(
                initialOffsetX = { it / 2 }
            ),
        exit = fadeOut() +
            slideOutHorizontally(
                targetOffsetX = { it / 2 }
            )
    ) {
        OfflineHint(isNarrow = isNarrow)
    }
}

/**
 * Composable component showing a hint when the user is not connected to the network.
 *
 * The exact layout and presentation depends on the available horizontal space
 * ("wide" vs. "narrow").
 *
 * For wide spaces, the hint is presented as a single row with an
 * icon and two texts: a short title text, and a longer description.
 *
 * In narrow spaces the hint is presented as a more vertical composition,
 * with an icon and the title text in one row, and the description text
 * presented below it.
 *
 *
 * **Example:**
 *
 * A typical use looks as follows:
 *
 * ```
 *     OfflineHint(
 *       isNarrow = true,
 *       modifier = Modifier.align(Alignment.BottomCenter)
 *     )
 * ```
 *
 * @param modifier Modifier to be applied to the hint's container.
 * @param isNarrow Indicates whether the horizontal space available for the hint
 * is narrow or wide.
 */
@Composable
fun OfflineHint(
    modifier: Modifier = Modifier,
    isNarrow: Boolean,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush =
                    Brush.verticalGradient(
                        colors =
                            listOf(
                                Color.Transparent,
                                Color.Black
                            )
                    )
            ),
        contentAlignment = Alignment.Center
    ) {
        if(isNarrow) {
            OfflineHintNarrow()
        } else {
            OfflineHintWide()
        }
    }
}

@Composable
fun OfflineHintWide(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(
                vertical = 30.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DesignIcon(
            icon = HawkinsIcon.NoInternet,
            contentDescription = null,
            style =  SuccessIconStyle.Small,
            color = Token.Color.Foreground
        )
        ColoredText(
            text = titleText,
            color = Token.Color.Foreground,
            typography = TypographyStyle.CaptionHeavy,
            textAlign = TextAlign.Center
        )
        ColoredText(
            text = bodyText,
            color = Token.Color.ForegroundSubtle,
            typography = TypographyStyle.Caption,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OfflineHintNarrow(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(213.dp)
            .padding(
                vertical = 55.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            DesignIcon(
                icon = HawkinsIcon.NoInternet,
                contentDescription = null,
                style =  SuccessIconStyle.Small,
                color = Token.Color.Foreground
            )
            Spacer(modifier = Modifier.size(8.dp))
            ColoredText(
                text = titleText,
                color = Token.Color.Foreground,
                typography = TypographyStyle.CaptionHeavy,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        ColoredText(
            text = bodyText,
            color = Token.Color.ForegroundSubtle,
            typography = TypographyStyle.Caption,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OfflineHintFullScreen(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .width(213.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DesignIcon(
            icon = HawkinsIcon.NoInternet,
            contentDescription = null,
            style =  SuccessIconStyle.Standard,
            color = Token.Color.Foreground
        )
        ColoredText(
            text = titleText,
            color = Token.Color.Foreground,
            typography = TypographyStyle.TitleHeavy,
            textAlign = TextAlign.Center
        )
        ColoredText(
            text = bodyText,
            color = Token.Color.ForegroundSubtle,
            typography = TypographyStyle.Caption,
            textAlign = TextAlign.Center
        )
        // Without a retry action a loading spinner is shown instead of the button.
        onRetry?.let {
            Spacer(modifier = Modifier.size(16.dp))
            TypedButtonNoIcons(
                type = ButtonType.Primary,
                text = retryLabel,
                onClick = onRetry
            )
        } ?: LoadingSpinner(
            modifier = Modifier
                .padding(16.dp)
                .height(32.dp),
            style = SpinnerStyle.Standard,
            strokeWidth = 2.dp
        )
    }
}

@Preview(device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420", name = "Phone - Landscape")
@Preview(device = Devices.PIXEL_4_XL, name ="Phone - Portrait")
@Composable
fun OfflineHintPreview() {
    OfflineHint(isNarrow = true)
}

@Preview(device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420", name = "Phone - Landscape")
@Preview(device = Devices.PIXEL_4_XL, name ="Phone - Portrait")
@Composable
fun OfflineHintWidePreview() {
    OfflineHint(isNarrow = false)
}

@Preview(device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420", name = "Phone - Landscape")
@Preview(device = Devices.PIXEL_4_XL, name ="Phone - Portrait")
@Composable
fun OOfflineHintFullScreenPreview() {
    OfflineHintFullScreen(onRetry = {})
}

@Preview(device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420", name = "Phone - Landscape")
@Preview(device = Devices.PIXEL_4_XL, name ="Phone - Portrait")
@Composable
fun OOfflineHintFullScreenNoRetryPreview() {
    OfflineHintFullScreen()
}
