/*
 * Wraps composable content in a Column and reports the Column's measured height in pixels to
 * onSizeChanged on every measure pass, without changing its size or placement. The measure lambda
 * is remembered per callback, so the same layout modifier is reused while onSizeChanged stays the
 * same instance.
 */
package app.friends.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

class MeasuredContentWrapper(
    private val onSizeChanged: ((Int) -> Unit)?,
    private val content: @Composable () -> Unit,
) {
    @Composable
    @UiComposable
    operator fun invoke() {
        // Reports the measured height, then places the content unchanged.
        val measurePolicy: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(onSizeChanged) {
            { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // With a null callback, reporting is skipped but the content is still measured and
                // laid out normally.
                onSizeChanged?.invoke(
                    placeable.height)
                layout(placeable.width,
                    placeable.height) {
                    placeable.o(0, 0)
                }
            }
        }
        Column(Modifier.layout(measurePolicy), Arrangement.r(), Alignment.m()) {
            content()
        }
    }
}
