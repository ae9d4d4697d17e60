package events

import com.netflix.games.social.SocialEventHandler

/** Takes the game's social event handlers. */
interface SocialEventSubscriber {
    fun registerSocialEventHandler(socialEventHandler: SocialEventHandler)
    fun unregisterSocialEventHandler(socialEventHandler: SocialEventHandler)
}
