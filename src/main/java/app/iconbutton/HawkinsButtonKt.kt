@file:Suppress("DEPRECATION_ERROR")
/*
 * Builds themed text buttons. A button type is mapped to resolved container and content colors, a
 * ripple color token and an optional border, and the size picks a text style. All of these flow
 * into ButtonWithRipple, which sets composition locals and draws IconTextButtonContent. The
 * no-icon and leading-icon variants only forward to TypedButtonWithIcons with fixed icon
 * arguments. Every color resolves against the theme parameter, which defaults to
 * LocalTheme.current, so a caller can override the ambient theme for one button.
 */
package app.iconbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import app.theme.LocalTheme
import app.theme.resolve
import app.theme.textStyleOf
import ripple.ThemedColors
import ripple.ThemedRippleTheme
import app.theme.TypographyStyle

/**
 * Wraps IconTextButtonContent in a CompositionLocalProvider, so the switched-off touch-target
 * enforcement and the ripple theme apply only to this button's content and not to the composables
 * around it. Every other argument reaches IconTextButtonContent unchanged, including the caller's
 * interaction source.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ButtonWithRipple(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: ThemedColors,
    border: BorderStroke?,
    textStyle: TextStyle,
    size: ButtonSize,
    enabled: Boolean,
    text: String,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    leadingIcon: HawkinsIcon? = null,
    trailingIcon: HawkinsIcon? = null,
) {
    // no minimum touch target enforcement and the themed ripple for the button content
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalRippleTheme provides ThemedRippleTheme(ripple),
    ) {
        IconTextButtonContent(
            modifier = modifier,
            size = size,
            onClick = onClick,
            enabled = enabled,
            colors = colors,
            border = border,
            interactionSource = interactionSource,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            text = text,
            textStyle = textStyle,
        ).Content()
    }
}
/**
 * Derives every visual input from type, theme, size and enabled on each recomposition. The colors
 * and ripple `when` expressions have no else branch, so they must stay exhaustive over ButtonType:
 * a new type will not compile until both branches handle it.
 */
@Composable
internal fun TypedButtonWithIcons(
    type: ButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    leadingIcon: HawkinsIcon? = null,
    trailingIcon: HawkinsIcon? = null,
    enabled: Boolean = true,
) {
    // ButtonDefaults.buttonColors switches between the enabled and disabled pair according to the
    // enabled flag given to the button, so both states are resolved up front here.
    val colors = when (type) {
        ButtonType.Primary -> ButtonDefaults.buttonColors(
            containerColor = theme.resolve(Token.Color.ButtonSurfacePrimary),
            contentColor = theme.resolve(Token.Color.ButtonForegroundPrimary),

            disabledContainerColor = theme.resolve(Token.Color.ButtonSurfacePrimaryDisabled),
            disabledContentColor = theme.resolve(Token.Color.ButtonForegroundPrimaryDisabled)
        )

        ButtonType.Secondary -> ButtonDefaults.buttonColors(
            containerColor = theme.resolve(Token.Color.ButtonSurfaceSecondary),
            contentColor = theme.resolve(Token.Color.ButtonForegroundSecondary),

            disabledContainerColor = theme.resolve(Token.Color.ButtonSurfaceSecondaryDisabled),
            disabledContentColor = theme.resolve(Token.Color.ButtonForegroundSecondaryDisabled)
        )

        ButtonType.Tertiary -> ButtonDefaults.buttonColors(
            containerColor = theme.resolve(Token.Color.ButtonSurfaceTertiary),
            contentColor = theme.resolve(Token.Color.ButtonForegroundTertiary),

            disabledContainerColor = theme.resolve(Token.Color.ButtonSurfaceTertiary),
            disabledContentColor = theme.resolve(Token.Color.ButtonForegroundTertiaryDisabled)
        )

        ButtonType.Brand -> ButtonDefaults.buttonColors(
            containerColor = theme.resolve(Token.Color.ButtonSurfaceBrand),
            contentColor = theme.resolve(Token.Color.ButtonForegroundBrand),

            disabledContainerColor = theme.resolve(Token.Color.ButtonSurfaceBrandDisabled),
            disabledContentColor = theme.resolve(Token.Color.ButtonForegroundBrandDisabled)
        )

        ButtonType.Supplemental -> ButtonDefaults.buttonColors(
            containerColor = theme.resolve(Token.Color.ButtonSurfaceSupplemental),
            contentColor = theme.resolve(Token.Color.ButtonForegroundSupplemental),

            disabledContainerColor = theme.resolve(Token.Color.ButtonSurfaceSupplementalDisabled),
            disabledContentColor = theme.resolve(Token.Color.ButtonForegroundSupplementalDisabled)
        )
    }
    // ThemedColors keeps the theme together with the ripple token, and ButtonWithRipple hands it
    // to ThemedRippleTheme. Each type has its own ripple token, independent of the content color.
    val ripple = when (type) {
        ButtonType.Primary -> {
            ThemedColors(theme, Token.Color.ButtonSurfacePrimaryRipple)
        }
        ButtonType.Secondary -> {
            ThemedColors(theme, Token.Color.ButtonSurfaceSecondaryRipple)
        }
        ButtonType.Tertiary -> {
            ThemedColors(theme, Token.Color.ButtonSurfaceTertiaryRipple)
        }
        ButtonType.Brand -> {
            ThemedColors(theme, Token.Color.ButtonSurfaceBrandRipple)
        }
        ButtonType.Supplemental -> {
            ThemedColors(theme, Token.Color.ButtonSurfaceSupplementalRipple)
        }
    }

    // only supplemental buttons get a border
    val border = if (type == ButtonType.Supplemental) {
        // The border is 1.dp wide and its token follows enabled. For example, Supplemental with
        // enabled = false uses ButtonBorderSupplementalDisabled, while Primary gets no border at
        // all.
        BorderStroke(
            1.dp,
            theme.resolve(
                if (enabled) Token.Color.ButtonBorderSupplemental
                else Token.Color.ButtonBorderSupplementalDisabled
            )
        )
    } else null

    // Only Small maps to ButtonTextSmall. Every other size, including the Standard default, falls
    // to ButtonText before conversion with toTextStyle.
    val textStyle = when(size) {
        ButtonSize.Small -> TypographyStyle.ButtonTextSmall
        else -> TypographyStyle.ButtonText
    }.let(::textStyleOf)

    // remember keeps one interaction source across recompositions. Without it, each recomposition
    // would create a new source, and press or hover state in progress would be lost.
    val interactionSource = remember { MutableInteractionSource() }

    ButtonWithRipple(
        onClick = onClick,
        colors = colors,
        ripple = ripple,
        border = border,
        textStyle = textStyle,
        size = size,
        enabled = enabled,
        text = text,
        interactionSource = interactionSource,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon
    )
}
/**
 * Forwards to TypedButtonWithIcons with both icons fixed to null. The defaults match, so the
 * result equals calling TypedButtonWithIcons without icons.
 */
@Composable
internal fun TypedButtonNoIcons(
    type: ButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true
) {
    TypedButtonWithIcons(
        type = type,
        text = text,
        onClick = onClick,
        modifier = modifier,
        theme = theme,
        size = size,
        leadingIcon = null,
        trailingIcon = null,
        enabled = enabled
    )
}
/**
 * iconBefore is required and non-null, and it always becomes the leading icon. The trailing icon
 * is always null, so this variant cannot show an icon after the text.
 */
@Composable
internal fun TypedButtonWithIconBefore(
    type: ButtonType,
    text: String,
    onClick: () -> Unit,
    iconBefore: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true
) {
    // Small is the icon alone in a 32dp circle (the size of the spinner that stands in for it), the text its label.
    if (size == ButtonSize.Small) return IconActionButton(iconBefore, text, onClick, modifier, size, type, enabled)
    TypedButtonWithIcons(
        type = type,
        text = text,
        onClick = onClick,
        modifier = modifier,
        theme = theme,
        size = size,
        leadingIcon = iconBefore,
        trailingIcon = null,
        enabled = enabled
    )
}
