/*
 * Draws a full-width, rounded, tertiary-styled button with a leading icon and a label of up to
 * three lines, for use in a sheet. All colors come from the given `Theme` through
 * `ColorTokenResolver`, and the press ripple is supplied through `LocalRippleConfiguration` by
 * `rippleTheme`. The preview functions route through `ButtonFullForSheetPreview`, which puts the
 * button on a `SurfaceMid` background. Their label strings are file-level lateinit properties that
 * `initSheetButtonStrings` fills when the file's top-level initializer runs.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

import icon.HawkinsIconImage
import icon.SuccessIconStyle as IconStyle
import app.design.text.RenderColoredText as HawkinsText
import preview.ComposePreview as ComponentPreview
import app.theme.ColorTokenResolver
import app.theme.LocalTheme
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString
import app.theme.TypographyStyle

/**
 * Label for the dark and light previews; reading it before `initSheetButtonStrings` has assigned
 * it throws `UninitializedPropertyAccessException`.
 */
private lateinit var previewText: String

/**
 * Label for the long-text preview, which exercises the three-line wrapping limit of the label.
 */
private lateinit var longTextPreviewText: String

private lateinit var themeParamName: String

private lateinit var textParamName: String

private lateinit var iconParamName: String

private lateinit var colorParamName: String

private lateinit var textArgName: String

private lateinit var iconArgName: String

private lateinit var previewThemeParamName: String

/**
 * Holds only the `Unit` result; declaring it is what makes `initSheetButtonStrings` run once, with
 * `false`, during the file's top-level initialization, before any preview reads the strings.
 */
private val stringsInitialized = initSheetButtonStrings(false)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonFullForSheet(
    text: String,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    onClick: () -> Unit = {},
) {
    // The ripple is provided as a composition local, so the `Button` below and its content pick it
    // up instead of the default ripple.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleTheme(theme, Token.Color.ButtonSurfaceTertiaryRipple),
    ) {
        val shape = RoundedCornerShape(16.dp)
        // Only the container color is overridden; the other button colors keep the
        // `ButtonDefaults` values.
        val colors = ButtonDefaults.buttonColors(
            ColorTokenResolver.resolve(theme, Token.Color.ButtonSurfaceTertiary),
        )
        // The caller's modifier comes first, so any size constraints it carries apply before
        // `fillMaxWidth`.
        val buttonFullWidth: Modifier = modifier.fillMaxWidth().semantics { role = Role.Button }
        Button(
            onClick = onClick,
            modifier = buttonFullWidth,
            shape = shape,
            colors = colors,
        ) {
            // Inner padding of 16 horizontal and 10 vertical sits inside the button's own content
            // padding.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon gets no accessibility label of its own and uses the same foreground
                // token as the text, so both match in every theme.
                HawkinsIconImage(
                    icon = icon,
                    accessibilityLabel = null,
                    size = IconStyle.Standard,
                    tint = ColorTokenResolver.resolve(theme, Token.Color.ButtonForegroundTertiary),
                )
                Spacer(Modifier.width(12.dp))
                // Text color is passed as a token plus theme rather than a resolved color;
                // `maxLines = 3` caps how tall long labels can make the button.
                HawkinsText(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Token.Color.ButtonForegroundTertiary,
                    theme = theme,
                    style = TypographyStyle.BodyStandardHeavy,
                    maxLines = 3,
                )
            }
        }
    }
}

// Ripple whose color is the token's color made fully opaque.
@OptIn(ExperimentalMaterial3Api::class)
fun rippleTheme(theme: Theme, token: Token.Color): RippleConfiguration {
    val color: Color = ColorTokenResolver.resolve(theme, token)
    // Alpha order is dragged, focused, hovered, pressed. For example, a token resolving to 50%
    // alpha gives an opaque ripple color, focused and pressed at 0.5, dragged 0.16 and hovered
    // 0.08.
    return RippleConfiguration(color.copy(alpha = 1.0f), RippleAlpha(0.16f, color.alpha, 0.08f, color.alpha))
}

@ComponentPreview
@Composable
fun ButtonFullForSheetDarkPreview() {
    ButtonFullForSheetPreview(Theme.Dark, previewText)
}

@ComponentPreview
@Composable
fun ButtonFullForSheetLightPreview() {
    ButtonFullForSheetPreview(Theme.Light, previewText)
}

@ComponentPreview
@Composable
fun ButtonFullForSheetLongTextDarkPreview() {
    ButtonFullForSheetPreview(Theme.Dark, longTextPreviewText)
}

@Composable
fun ButtonFullForSheetPreview(
    theme: Theme,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The `SurfaceMid` background shows the button against a sheet-like surface; the icon is fixed
    // to `Cart` for every preview.
    Box(modifier = modifier.background(ColorTokenResolver.resolve(theme, Token.Color.SurfaceMid))) {
        ButtonFullForSheet(
            text = text,
            icon = HawkinsIcon.Cart,
            theme = theme,
        )
    }
}

// Loads the encoded string constants of this file.
private fun initSheetButtonStrings(initialized: Boolean) {
    // With `true` it first runs the whole assignment pass through a `false` call, then repeats it,
    // so every property ends up assigned either way.
    if (initialized) {
        initSheetButtonStrings(false)
    }
    themeParamName = decodeString("")
    previewText = decodeString("")
    colorParamName = decodeString("")
    iconParamName = decodeString("")
    previewThemeParamName = decodeString("")
    longTextPreviewText = decodeString("")
    textArgName = decodeString("")
    iconArgName = decodeString("")
    textParamName = decodeString("")
}
