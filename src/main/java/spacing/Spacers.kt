package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A vertical gap of [size] dp. */
@Composable
fun addSpacer(size: Int, modifier: Modifier = Modifier) = Spacer(modifier.height(size.dp))

/** A horizontal gap of [size] dp. */
@Composable
fun HorizontalSpacer(size: Int, modifier: Modifier = Modifier) = Spacer(modifier.width(size.dp))
