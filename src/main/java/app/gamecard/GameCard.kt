/*
 * Defines shared corner shapes and two composable entry points. drawFrame hands its modifier to
 * drawFrameContent. drawCard builds a clipped, fixed-width, clickable modifier and hands the four
 * text values to drawCardContent inside a ConstraintLayout.
 */
package app.gamecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

val roundedShape = RoundedCornerShape(16.dp)

// Large top corners, small bottom corners.
val cardShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomEnd = 6.dp,
    bottomStart = 6.dp
)

val chipShape = RoundedCornerShape(6.dp)

@Composable
public fun drawFrame(
    modifier: Modifier = Modifier
) {
    // This scope exposes the incoming constraints to drawFrameContent; the caller's modifier goes
    // to the content, not to this box.
    BoxWithConstraints {
        drawFrameContent(modifier)
    }
}

@Composable
public fun drawCard(
    gameTitle: String,
    gameStrap: String?,
    promoCode: String?,
    ctaLabel: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before clickable, so the click ripple is drawn inside cardShape's corners.
    val cardModifier = modifier
        .clip(cardShape)
        .width(tileWidth())
        .clickable { onClick() }
    ConstraintLayout(modifier = cardModifier) {
        // The three nullable strings are passed through unchanged.
        drawCardContent(
            gameTitle,
            gameStrap,
            promoCode,
            ctaLabel
        )
    }
}
