package hawkinsicons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** A design-system icon drawn in [tint]. */
@Composable
fun HawkinsIconImage(icon: HawkinsIcon, contentDescription: String?, modifier: Modifier = Modifier, tint: Color) =
    Icon(painterResource(icon.drawableRes), contentDescription, modifier, tint)
