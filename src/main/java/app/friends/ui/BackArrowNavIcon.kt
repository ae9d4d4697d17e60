/*
 * Draws the same thing as BackArrowButton: a Material3 Icon built from p0.e_2.a(o0.a_2.a_3.a) with
 * the localized back-arrow description for screen readers.
 */
package app.friends.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource
import com.netflix.nfgsdk.R

object BackArrowNavIcon {
    @Composable
    @UiComposable
    operator fun invoke() {
        Icon(p0.e_2.a(o0.a_2.a_3.a),
            stringResource(R.string.back_arrow_content_description))
    }
}
