/*
 * Draws the Material auto-mirrored back arrow with the localized back-arrow description, and
 * GameTopBarContent places it inside its navigation button.
 */
package app.friends.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource
import com.netflix.nfgsdk.R

object BackArrowIcon {

    @Composable
    @UiComposable
    operator fun invoke() {
        // The auto-mirrored variant flips in right-to-left layouts, so the arrow keeps pointing
        // toward the start edge.
        Icon(Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.back_arrow_content_description))
    }
}
