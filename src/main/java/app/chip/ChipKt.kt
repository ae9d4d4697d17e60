@file:Suppress("DEPRECATION_ERROR")
package app.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme.LocalTheme
import app.theme.ColorTokenResolver

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

import app.design.text.HawkinsText
import icon.HawkinsIconImage
import icon.SuccessIconStyle
import ripple.ThemedColors
import ripple.ThemedRippleTheme

/**
 * Chip is a composable UI component that combines a rippled, optionally bordered surface with an optional Hawkins Icon and a Text.
 *
 * It can be used to make a **_selectable chip_**, by passing enabled and selected states.
 *
 * @param onClick a lambda to be called when the chip is clicked
 * @param modifier a [Modifier] to be used to further customize the chip
 * @param theme determines the colors to be used in the different states of the chip. Default: LocalTheme.current
 * @param size determines the height, paddings, icon size and text style of the chip. Default: Standard
 * @param style determines the style of the Box around the Text: either Borderless or Bordered. Default: Borderless
 * @param enabled determines which colors are applied. Default: true
 * @param selected determines which colors are applied. Default: false
 * @param icon a nullable [HawkinsIcon], which, if existent, is shown after the label. Default: null
 * @param label a nullable string, shown as text on the screen. Default: null
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun chip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: IconConfig = IconConfig.Standard,
    style: IconStyle = IconStyle.Borderless,
    enabled: Boolean = true,
    selected: Boolean = false,
    icon: HawkinsIcon? = null,
    label: String? = null,
) {
    // Branch order matters: enabled && selected must be tested before enabled alone. When the chip
    // is disabled, the selected state still picks its own disabled token pair.
    val (backgroundTokenColor, foregroundTokenColor) = when {
        enabled && selected -> Token.Color.ChipSurfaceSelected to Token.Color.ChipForegroundSelected
        enabled -> Token.Color.ChipSurface to Token.Color.ChipForeground
        selected -> Token.Color.ChipSurfaceSelectedDisabled to Token.Color.ChipForegroundSelectedDisabled
        else -> Token.Color.ChipSurfaceDisabled to Token.Color.ChipForegroundDisabled
    }

    // Holds the animated foreground color, which fades over 150 ms to the resolved token whenever
    // enabled, selected or theme changes.
    val foregroundAlpha by animateColorAsState(
        targetValue = ColorTokenResolver.resolve(theme, foregroundTokenColor),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in foreground"
    )
    // Same 150 ms fade as the foreground, so surface and content change color together.
    val backgroundAlpha by animateColorAsState(
        targetValue = ColorTokenResolver.resolve(theme, backgroundTokenColor),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in background"
    )

    // This reduces to label == null, so a chip with no label counts as icon-only even when icon is
    // also null, and then it shows the close icon instead.
    val iconOnly = label == null && icon == null || label == null

    // Ripples use the theme's ChipSurfaceRipple token in every state.
    val themedRipple = ThemedColors(theme, Token.Color.ChipSurfaceRipple)
    val borderColor =
        ColorTokenResolver.resolve(
            theme,
            if (enabled) Token.Color.ChipBorder else Token.Color.ChipBorderDisabled
        )
    // Label-less chips get a 20 dp corner radius and labelled chips 50 dp. The border reuses this
    // radius so it follows the surface outline.
    val cornerRadius = (if (iconOnly) 20 else 50).dp
    // a chip without label takes the fixed size height, otherwise the height is only a minimum
    val chipModifier = (if (iconOnly) {
        modifier.size(size.height.dp)
    } else {
        modifier.defaultMinSize(minHeight = size.height.dp)
    })
        .semantics {
            role = Role.Checkbox
        }

    // Turning off minimum interactive size enforcement keeps Surface from growing the chip to the
    // minimum touch target, so size.height stays the real height.
    CompositionLocalProvider(
        LocalRippleTheme provides ThemedRippleTheme(themedRipple),
        LocalMinimumInteractiveComponentEnforcement provides false,
    ) {
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = chipModifier,
            shape = RoundedCornerShape(cornerRadius),
            color = backgroundAlpha,
        ) {
            chipContent(
                style = style,
                borderColor = borderColor,
                cornerRadius = cornerRadius,
                selected = selected,
                iconOnly = iconOnly,
                size = size,
                icon = icon,
                label = label,
                contentColor = foregroundAlpha,
            )
        }
    }
}

@Composable
fun chipContent(
    style: IconStyle,
    borderColor: Color,
    cornerRadius: Dp,
    selected: Boolean,
    iconOnly: Boolean,
    size: IconConfig,
    icon: HawkinsIcon?,
    label: String?,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    val styledModifier = when (style) {
        IconStyle.Borderless -> modifier
        // a selected bordered chip is drawn without its border
        IconStyle.Bordered -> if (selected) {
            modifier
        } else {
            // The 1 dp stroke uses the same rounded shape as the Surface, so it lines up with the
            // clipped background.
            modifier.border(BorderStroke(1.dp, borderColor), RoundedCornerShape(cornerRadius))
        }
    }
    // Without a label there is no horizontal padding, so the width comes from the content alone.
    val contentPadding = if (iconOnly) {
        PaddingValues(vertical = size.verticalPadding.dp)
    } else {
        PaddingValues(horizontal = size.horizontalPadding.dp, vertical = size.verticalPadding.dp)
    }

    // Label and icon are 8 dp apart, and that gap applies only when both are present.
    Row(
        modifier = styledModifier.padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // without label and icon the chip shows a close icon
        if (label == null && icon == null) {
            Box(modifier = Modifier.fillMaxSize()) {
                HawkinsIconImage(
                    HawkinsIcon.Close,
                    stringResource(R.string.accessibility_close_button),
                    Modifier.align(Alignment.Center),
                    SuccessIconStyle.Small,
                    contentColor,
                )
            }
        }
        if (label != null) {
            // weight(1f) lets the label take the remaining row width, which pushes any icon to the
            // end.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                HawkinsText(
                    label,
                    contentColor,
                    Modifier.align(Alignment.CenterHorizontally),
                    size.textStyle,
                )
            }
        }
        if (icon != null) {
            // The icon's own contentDescription serves as its accessibility label.
            HawkinsIconImage(
                icon = icon,
                accessibilityLabel = icon.contentDescription,
                size = size.iconSize,
                tint = contentColor,
            )
        }
    }
}
