/*
 * Builds SocialServices from three agents found through the platform service locator. It fails
 * with PLATFORM_NOT_INITIALIZED when the platform or an agent is unavailable, and it initializes
 * SocialDateFormatHolder first.
 */
package app.social

import app.userinit.GameFeaturesAgent
import agent.state.Agent2
import com.netflix.games.social.SocialDateFormatHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

object SocialServicesProvider {

    @JvmStatic
    fun getSocialServices(): SocialServices {
        val gameFeaturesAgent = NetflixPlatformProvider.getNetflixPlatform()
            ?.serviceLocator
            ?.agents?.get("GameFeaturesAgent") as? GameFeaturesAgent

        // requireNotNull throws at once if the locator exists but has no such agent, so only a
        // missing platform or locator reaches the error check as null here.
        val gamesAgent = NetflixPlatformProvider.getNetflixPlatform()
            ?.serviceLocator
            ?.let { requireNotNull(it.getAgent(Agent2::class.java)) as Agent2 }

        val userAgent = NetflixPlatformProvider.getNetflixPlatform()
            ?.serviceLocator
            ?.let { requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent }

        if (gameFeaturesAgent == null || gamesAgent == null || userAgent == null) {
            error("PLATFORM_NOT_INITIALIZED")
        }

        // Runs again on every call, before each SocialServices is built.
        SocialDateFormatHolder.initialize()

        return SocialServices(
            gameFeaturesAgent.features,
            gamesAgent,
            userAgent
        )
    }
}
