/*
 * Design-system busy indicator: a Material 3 circular progress indicator drawn with the caller's
 * modifier and stroke width.
 */
package hawkinsloading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

enum class SpinnerStyle { Standard }

/** The design system's busy spinner. */
@Composable
fun LoadingSpinner(modifier: Modifier = Modifier, style: SpinnerStyle = SpinnerStyle.Standard, strokeWidth: Dp) =
    CircularProgressIndicator(modifier, strokeWidth = strokeWidth)
