/*
 * Carries the player and parent view for a dropdown block selection.
 */
package app.events

import com.netflix.cl.model.AppView
import social.player.SocialPlayer

data class OnDropDownBlockPlayerClick(
    val socialPlayer: SocialPlayer,
    val parentView: AppView
) : UiActionEvent
