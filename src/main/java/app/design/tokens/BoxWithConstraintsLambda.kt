/*
 * Returns the content lambda for a BoxWithConstraints that shows one social player: a bordered
 * avatar drawn first, then a card layout picked from the box's measured width.
 */
package app.design.tokens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout
import social.player.SocialPlayer

internal fun boxContent(socialPlayer: SocialPlayer): @Composable BoxWithConstraintsScope.() -> Unit {
    return {
        avatarImage(
            this,
            socialPlayer,
            Modifier.border(
                1.dp,
                Color.White.copy(alpha = 0.1f),
                RoundedCornerShape(
                    8.dp
                )
            ),
        )

        // maxWidth comes from the incoming constraints, so this branch is re-evaluated when they
        // change; widths below the threshold get the centered narrow card, and equal or wider
        // widths get the wide card.
        if (maxWidth < max_threshold_for_alternate_bottom_sheet_layout) {
            narrowCard(
                Modifier.align(
                    Alignment.Center), socialPlayer
            )
        } else {
            wideCard(
                socialPlayer = socialPlayer
            )
        }
    }
}
