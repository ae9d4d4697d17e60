package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A line of text in [style] and [color]. */
@Composable
fun Text(text: String, style: TextStyle, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, style = style)
