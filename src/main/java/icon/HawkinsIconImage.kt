package icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** Icon sizes, in dp. */
enum class SuccessIconStyle(val dp: Int) { Small(16), Standard(24) }

/** A HawkinsIcon drawn at [size]; an unspecified [tint] keeps the drawable's own colours. */
@Composable
fun HawkinsIconImage(
    icon: HawkinsIcon,
    accessibilityLabel: String?,
    modifier: Modifier = Modifier,
    size: SuccessIconStyle = SuccessIconStyle.Standard,
    tint: Color = Color.Unspecified,
) {
    Icon(painterResource(icon.drawableRes), accessibilityLabel, modifier.size(size.dp.dp), tint)
}
