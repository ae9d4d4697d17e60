/*
 * Carries the player shown in a card, with its parent and own views.
 */
package app.events

import com.netflix.cl.model.AppView
import social.player.SocialPlayer

data class SocialPlayerCardPresented(
    val socialPlayer: SocialPlayer,
    val parentView: AppView,
    val appView: AppView
) : ClPromptEvent
