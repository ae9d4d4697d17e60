/*
 * Builds a transparent Material3 TopAppBar for game screens, with a title, the games logo and a
 * back button that sends BaseUiEvent.NavigationBack to the given UiEventHandler. A layout modifier
 * measures the whole bar and passes its pixel height to onClick on every measure pass, so a caller
 * can size other content around the bar. The only state kept between recompositions is the
 * remembered measure lambda.
 */
package app.friends.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * Despite its name, onClick receives the bar's measured height in pixels rather than a click, and
 * a null title is shown as an empty string.
 */
class GameTopBarContent(
    private val onClick: ((Int) -> Unit)?,
    private val title: String?,
    private val uiEventHandler: UiEventHandler,
) {
    /**
     * The measure lambda is remembered per onClick instance, so the same layout modifier is reused
     * until the callback itself changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @UiComposable
    operator fun invoke() {
        // Reports the measured height, then places the bar unchanged.
        val onMeasured: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(onClick) {
            { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // This runs during measurement, so it can fire again with the same height on every
                // relayout and should be cheap and repeatable.
                onClick?.invoke(
                    placeable.height)
                // The bar reports exactly the size TopAppBar measured and is placed at the origin,
                // so this modifier never changes the bar's size or position.
                layout(placeable.width,
                    placeable.height) {
                    placeable.place(0, 0)
                }
            }
        }
        // The transparent container lets whatever is drawn behind the bar show through.
        val colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)

        TopAppBar(title = {
                Row(Modifier.fillMaxWidth(),
                    Arrangement.Start,
                    Alignment.CenterVertically)
                {
                    // Weight 1 gives the title half of the width left over after the logo and the
                    // 40dp gap. For example, a 400dp row with a 100dp-wide logo leaves 260dp,
                    // which is 130dp each.
                    RenderColoredText(title ?: "",
                        Modifier.weight(1.0f),
                        style = TypographyStyle.TitleHeavy)
                    Image(ImageVector.vectorResource(R.drawable.ic_logo_netflix_games),
                        null,
                        Modifier.height(31.dp),
                        contentScale = ContentScale.Fit)
                    // This spacer matches the title's weight, so the logo sits between two equal
                    // flexible spaces.
                    Spacer(Modifier.weight(1.0f))
                    // The fixed 40dp trailing gap moves the logo's centre 20dp left of the row's
                    // midpoint: it sits at (W − 40) / 2.
                    Spacer(Modifier.fillMaxHeight().width(40.0.dp))
                }
            },
            modifier = Modifier.layout(onMeasured),
            navigationIcon = {
                IconButton({ uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack) },
                    content = { BackArrowIcon() })
            },
            colors = colors)
    }

}
