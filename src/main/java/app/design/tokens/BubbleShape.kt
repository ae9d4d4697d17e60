/*
 * Supplies an abstract Compose Shape whose outline is rebuilt from the current size and density
 * whenever Compose asks for it; subclasses only choose the three Dp values.
 */
package app.design.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Rounded rectangle with a circular area cut out of it
abstract class BubbleShape(
    val startRadius: Dp,
    val cornerWidth: Dp,
    val cornerHeight: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { startRadius.toPx() }

        val rectBubble = Path().apply {
            addRoundRect(RoundRect(size.toRect(), radius, radius))
        }
        val triangleBubble = Path().apply {
            // The circle's diameter is twice cornerWidth, and its top-left corner sits at
            // cornerHeight on both axes: with 5dp and 10dp at density 2 it spans 20px to 40px
            // horizontally and vertically. layoutDirection is never read, so the cut is always
            // measured from the top-left.
            val xLength = with(density) { cornerWidth.toPx() } * 2
            val yLength = with(density) { cornerHeight.toPx() }
            addOval(
                Rect(Offset(yLength, yLength), Size(xLength, xLength))
            )
        }
        // Difference keeps only the parts of the rounded rectangle outside the circle; any part of
        // the circle beyond the rectangle adds nothing.
        return Outline.Generic(
            Path.combine(
                PathOperation.Difference,
                rectBubble,
                triangleBubble
            )
        )
    }
}
