package app.calrevel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import typography.Typography

/**
 * This is a ColumnScope extension because align(Alignment.CenterHorizontally) is only available
 * inside a Column.
 */
@Composable
internal fun ColumnScope.NoCalreVelText() {
    RenderColoredText(
        "You haven\u2019t blocked any players",
        Modifier.align(Alignment.CenterHorizontally).padding(12.dp),
        style = Typography.EmptyStateStyle
    )
}
