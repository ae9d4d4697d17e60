package app.events

import com.netflix.cl.model.AppView
import social.manager.RelationshipAction
import social.player.SocialPlayer

/** Analytics: the user chose [action] on [socialPlayer] with [view] in [parentView]. */
data class RelationshipClEvent(
    val socialPlayer: SocialPlayer,
    val action: RelationshipAction,
    val parentView: AppView,
    val view: AppView,
) : ClEventMarker
