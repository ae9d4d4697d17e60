package ui.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Colour-scheme roles a token names. */
enum class ColorSchemeKeyTokens { OnSecondaryContainer, OnSurface, SecondaryContainer }

/** Shape roles a token names. */
enum class ShapeKeyTokens { CornerFull }

/** Type-scale roles a token names. */
enum class TypographyKeyTokens { LabelLarge }

/** Elevation levels of the button tokens: resting and focused. */
object AccessCoordinator {
    fun elevation(): Dp = 0.dp

    fun focusedElevation(): Dp = 1.dp
}
