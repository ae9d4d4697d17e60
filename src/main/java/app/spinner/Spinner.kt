/*
 * Draws a material3 indeterminate CircularProgressIndicator, sized as a square from a SpinnerSize
 * entry and tinted with the loader token colour.
 */
package app.spinner

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.tokenColor
import com.netflix.hawkins.consumer.tokens.Token

/** Spinner diameters, in dp. */
enum class SpinnerSize(val dp: Int) { Standard(20) }

/** An indeterminate loading spinner in the loader colour. */
@Composable
fun Spinner(modifier: Modifier = Modifier, size: SpinnerSize = SpinnerSize.Standard, strokeWidth: Dp = 2.dp) {
    // size.dp.dp turns the entry's Int into Dp, so Standard gives a 20 dp square, applied after
    // the caller's modifier.
    CircularProgressIndicator(modifier.size(size.dp.dp), tokenColor(Token.Color.LoaderSurfaceAndroid), strokeWidth)
}
