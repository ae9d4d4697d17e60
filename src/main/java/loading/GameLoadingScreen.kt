package loading

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The games page's body: its section rows, one under the other. */
@Composable
fun GameLoadingScreen(content: @Composable ColumnScope.() -> Unit) {
    Column(content = content)
}
