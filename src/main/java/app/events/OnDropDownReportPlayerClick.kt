/*
 * Carries the player and parent view for a dropdown report selection.
 */
package app.events

import com.netflix.cl.model.AppView
import social.player.SocialPlayer

data class OnDropDownReportPlayerClick(
    val socialPlayer: SocialPlayer,
    val parentView: AppView
) : UiActionEvent
