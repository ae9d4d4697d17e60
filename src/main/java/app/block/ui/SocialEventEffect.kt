/*
 * Logs a card-presented analytics event for a loaded social player, tagged with the parent view
 * and the view derived from the player's relationship.
 */
package app.block.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.events.SocialPlayerCardPresented
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import social.player.SocialPlayer
import games.social.log.toAppView

@Composable
internal fun SocialEventEffect(
    event: LoadResult,
    clEventHandler: ClEventHandler,
    parentView: AppView
) {
    // Logs the card presentation once the player has loaded
    LaunchedEffect(event) {
        // Keying on event restarts the effect for each new result; results other than success log
        // nothing, and the success value is cast to SocialPlayer.
        if (event is SuccessLoadResult<*>) {
            val player = event.value as SocialPlayer
            clEventHandler.onClEvent(
                SocialPlayerCardPresented(
                    player,
                    parentView,
                    player.socialRelationship.toAppView()
                )
            )
        }
    }
}
