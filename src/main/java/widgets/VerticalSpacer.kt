package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An empty gap of [height] dp between stacked items. */
@Composable
fun VerticalSpacer(height: Float, modifier: Modifier = Modifier) = Spacer(modifier.height(height.dp))
