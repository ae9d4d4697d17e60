/*
 * Holds fixed design values for a button as keys, sizes and opacities, and reads its elevations
 * from AccessCoordinator once, when the object initializes. Most color entries alias an earlier
 * entry, so every label and icon color resolves to OnSecondaryContainer, or to OnSurface when
 * disabled. Each alias must point upward, because object properties initialize in declaration
 * order.
 */
package ui.tokens

import androidx.compose.ui.unit.Dp

object ButtonTokens {
    val ContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SecondaryContainer

    val ContainerElevation: Dp = AccessCoordinator.elevation()

    val ContainerHeight: Dp = Dp(40.0f)

    val ContainerShape: ShapeKeyTokens = ShapeKeyTokens.CornerFull

    val DisabledContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface

    val DisabledContainerElevation: Dp = AccessCoordinator.elevation()

    const val DisabledContainerOpacity = 0.12f

    val DisabledLabelColor: ColorSchemeKeyTokens = DisabledContainerColor

    const val DisabledLabelColorOpacity = 0.38f

    val FocusContainerElevation: Dp = AccessCoordinator.elevation()

    val FocusLabelColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSecondaryContainer

    /**
     * Hover alone takes focusedElevation(); the other four elevations call elevation().
     */
    val HoverContainerElevation: Dp = AccessCoordinator.focusedElevation()

    val HoverLabelColor: ColorSchemeKeyTokens = FocusLabelColor

    val LabelColor: ColorSchemeKeyTokens = HoverLabelColor

    val LabelType: TypographyKeyTokens = TypographyKeyTokens.LabelLarge

    val PressedContainerElevation: Dp = AccessCoordinator.elevation()

    val PressedLabelColor: ColorSchemeKeyTokens = LabelColor

    val DisabledIconColor: ColorSchemeKeyTokens = DisabledLabelColor

    const val DisabledIconOpacity = 0.38f

    val FocusIconColor: ColorSchemeKeyTokens = PressedLabelColor

    val HoverIconColor: ColorSchemeKeyTokens = FocusIconColor

    val IconColor: ColorSchemeKeyTokens = HoverIconColor

    val IconSize: Dp = Dp(18.0f)

    val PressedIconColor: ColorSchemeKeyTokens = IconColor
}
