/*
 * Wraps content in a Material 3 theme whose colors and text styles come from the app's token set,
 * then provides the tokenized ripple theme and passes the chosen Theme to the content. One
 * dark-or-light flag drives both the base Material color scheme and every token lookup, so the two
 * always agree.
 */
@file:Suppress("DEPRECATION_ERROR")
package themed

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import app.theme.ColorTokenResolver
import app.theme.textStyleOf
import app.theme.TypographyStyle

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

public object ThemedSurface {

    @Composable
    public fun Surface(
        darkTheme: Boolean = true,
        content: @Composable (Theme) -> Unit
    ) {
        // With no flag given, dark is the default.
        val theme = if (darkTheme) Theme.Dark else Theme.Light

        // Starting from Material's stock dark or light scheme keeps each color role not replaced
        // here at its base value; only primary, secondary, surface and their on-colors change, and
        // primary and surface both resolve to the same Surface token.
        MaterialTheme(
            colorScheme = (if (darkTheme) darkColorScheme() else lightColorScheme()).copy(
                primary = ColorTokenResolver.resolve(theme, Token.Color.Surface),
                onPrimary = ColorTokenResolver.resolve(theme, Token.Color.Foreground),
                secondary = ColorTokenResolver.resolve(theme, Token.Color.SurfaceMid),
                onSecondary = ColorTokenResolver.resolve(theme, Token.Color.ForegroundDim),
                surface = ColorTokenResolver.resolve(theme, Token.Color.Surface),
                onSurface = ColorTokenResolver.resolve(theme, Token.Color.Foreground),
            ),
            typography = Typography(
                displayLarge = textStyleOf(TypographyStyle.DisplayLarge),
                displayMedium = textStyleOf(TypographyStyle.DisplayStandard),
                displaySmall = textStyleOf(TypographyStyle.DisplayStandard),
                headlineLarge = textStyleOf(TypographyStyle.HeaderLarge),
                headlineMedium = textStyleOf(TypographyStyle.HeaderStandard),
                headlineSmall = textStyleOf(TypographyStyle.HeaderStandard),
                titleLarge = textStyleOf(TypographyStyle.TitleHeavy),
                titleMedium = textStyleOf(TypographyStyle.Title),
                titleSmall = textStyleOf(TypographyStyle.Title),
                bodyLarge = textStyleOf(TypographyStyle.BodyStandardHeavy),
                bodyMedium = textStyleOf(TypographyStyle.BodyStandard),
                bodySmall = textStyleOf(TypographyStyle.BodySmall),
                labelLarge = textStyleOf(TypographyStyle.CaptionHeavy),
                labelMedium = textStyleOf(TypographyStyle.Caption),
                labelSmall = textStyleOf(TypographyStyle.Caption)
            ),
        ) {
            // The ripple theme is provided inside MaterialTheme and is built from the same theme
            // value as the color scheme, so ripples match the chosen mode.
            CompositionLocalProvider(
                LocalRippleTheme provides RippleDefaults(Token.Color.ButtonSurfaceTertiaryRipple, theme)
            ) {
                // Content receives the selected Theme, which lets it resolve further tokens for
                // the same mode.
                content(theme)
            }
        }
    }
}
