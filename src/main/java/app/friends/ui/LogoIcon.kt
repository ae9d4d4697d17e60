/*
 * Draws the games logo vector resource with a null content description, so accessibility services
 * treat it as decorative, passing 31.dp to Modifier.i and scaling with ContentScale.e().
 */
package app.friends.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R

object LogoIcon {
    @Composable
    @UiComposable
    operator fun invoke() {
        Image(ImageVector.vectorResource(R.drawable.ic_logo_netflix_games),
            null,
            Modifier.i(31.dp),
            contentScale = ContentScale.e())
    }
}
