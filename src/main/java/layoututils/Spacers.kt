package layoututils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A gap of [size] both ways, so it spaces a Row's and a Column's items alike. */
@Composable
fun addSpacer(size: Dp, modifier: Modifier = Modifier) = Spacer(modifier.size(size))
