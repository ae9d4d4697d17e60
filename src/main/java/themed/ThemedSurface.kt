package themed

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import themetokens.ColorTokenResolver
import themetokens.StateWrapper
import app.theme.TypographyStyle

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

public object ThemedSurface {

    @Composable
    public fun Surface(
        darkTheme: Boolean = true,
        content: @Composable (Theme) -> Unit
    ) {
        // The same Theme drives colors, ripple and the lambda argument, so callers resolve tokens
        // consistently.
        val theme = if (darkTheme) Theme.Dark else Theme.Light

        MaterialTheme(
            colorScheme = p0_2.e(
                primary = ColorTokenResolver.of(theme, Token.Color.Surface),
                onPrimary = ColorTokenResolver.of(theme, Token.Color.Foreground),
                secondary = ColorTokenResolver.of(theme, Token.Color.SurfaceMid),
                onSecondary = ColorTokenResolver.of(theme, Token.Color.ForegroundDim),
                surface = ColorTokenResolver.of(theme, Token.Color.Surface),
                onSurface = ColorTokenResolver.of(theme, Token.Color.Foreground),
            ),
            typography = Typography(
                displayLarge = StateWrapper(TypographyStyle.DisplayLarge),
                displayMedium = StateWrapper(TypographyStyle.DisplayStandard),
                displaySmall = StateWrapper(TypographyStyle.DisplayStandard),
                headlineLarge = StateWrapper(TypographyStyle.HeaderLarge),
                headlineMedium = StateWrapper(TypographyStyle.HeaderStandard),
                headlineSmall = StateWrapper(TypographyStyle.HeaderStandard),
                titleLarge = StateWrapper(TypographyStyle.TitleHeavy),
                titleMedium = StateWrapper(TypographyStyle.Title),
                titleSmall = StateWrapper(TypographyStyle.Title),
                bodyLarge = StateWrapper(TypographyStyle.BodyStandardHeavy),
                bodyMedium = StateWrapper(TypographyStyle.BodyStandard),
                bodySmall = StateWrapper(TypographyStyle.BodySmall),
                labelLarge = StateWrapper(TypographyStyle.CaptionHeavy),
                labelMedium = StateWrapper(TypographyStyle.Caption),
                labelSmall = StateWrapper(TypographyStyle.Caption)
            ),
        ) {
            // Provided inside MaterialTheme so this ripple takes precedence over any ripple theme
            // it supplies for the content.
            CompositionLocalProvider(
                LocalRippleTheme provides RippleDefaults(Token.Color.ButtonSurfaceTertiaryRipple, theme)
            ) {
                // The content receives the resolved Theme so its own tokens match the surface.
                content(theme)
            }
        }
    }
}
