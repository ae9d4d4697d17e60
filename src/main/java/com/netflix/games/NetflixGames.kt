package com.netflix.games

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import core.ApplicationHolder
import achievements.AchievementManager
import achievements2.AchievementRepositoryImpl
import app.achievement.logging.AchievementCallback
import app.achievements.db.AchievementDatabase2
import app.access.AccessClientImpl
import app.stats.StatClient
import app.auth.login.ServiceHolder
import leaderboard.LeaderboardRepository
import leaderboard3.LeaderboardEventLogger
import app.access.AccessServiceImpl
import app.access.OnlineCheckAccessWorkflow
import app.cl.ClEventLogger
import app.common.AccessLogger
import app.zenvadex.ZenvaDexOperationManager
import app.zenvadex.db.DatabaseManagerImpl
import logging.CloudSaveCallback
import com.netflix.games.player.access.AccessApi
import com.netflix.mediaclient.service.user.SessionStore
import com.netflix.mediaclient.service.user.UserAgent
import app.lifecycle.SdkHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import x4.CheckAccessWorkflowFactory
import x4.PlayerEventDispatcher

/**
 * The SDK's entry point for a game. App Startup creates the one instance
 * (NetflixSdkInitializer.create -> getInstanceInternal); the game then calls [getInstance].
 */
class NetflixGames private constructor() {

    /** The SDK's platform, made and started with this instance: its agents, then AppInitializer. */
    val platform: NetflixPlatform =
        NetflixPlatformProvider.getOrCreateNetflixPlatform(GameAppContext.from(ApplicationHolder.application))
            .also { it.initialize(); SdkHolder.initialize(ApplicationHolder.application, it) }

    /** The platform's user agent, which each of the game's APIs below works through. */
    private val userAgent: UserAgent get() = platform.serviceLocator.get(UserAgent::class.java)!!

    /** The game's player access: request access, the access UI and button, access events. */
    val accessApi: AccessApi by lazy {
        val ctx = SupervisorJob() + Dispatchers.Default
        val service = AccessServiceImpl(platform, platform.gameAppContext, userAgent,
            platform.serviceLocator.get(SessionStore::class.java)!!, ClEventLogger(), ctx,
            CheckAccessWorkflowFactory { g, p, u, l, n, s, r -> OnlineCheckAccessWorkflow(g, p, u, l, n, s, r) }, PlayerEventDispatcher())
        AccessClientImpl(service, AccessLogger(), "AccessClientImpl", ctx)
    }

    /** The game's cloud saves (slots): read, save, delete, list and conflicts, on the local slot store. */
    val cloudSaveManager: ZenvaDexOperationManager by lazy {
        val callback = CloudSaveCallback()
        ZenvaDexOperationManager(callback, platform.gameAppContext.context, SupervisorJob() + Dispatchers.Default).also {
            it.initialize(userAgent, DatabaseManagerImpl(platform.gameAppContext.context, callback))
        }
    }

    /** The game's stats: a stat's aggregated value for the current profile. */
    val statClient: StatClient by lazy { StatClient(userAgent) }

    /** The social agent: the game's social event handlers and the player's social lists. */
    val social: com.netflix.games.social.SocialUiAgent get() = platform.appAgent.socialAgent

    /** The game's leaderboards: entry ranges and cursor windows of the current or previous occurrence. */
    val leaderboards: LeaderboardRepository by lazy {
        LeaderboardRepository(userAgent, LeaderboardEventLogger(ServiceHolder()))
    }

    /** The game's achievements: unlock online, or queued in the achievements database while offline. */
    internal val achievementApi: AchievementManager by lazy {
        AchievementManager(platform.gameAppContext.context, userAgent, AchievementDatabase2(platform.gameAppContext.context),
            AchievementRepositoryImpl(AchievementCallback()).apply { repository = userAgent.graphQLRepository })
    }

    companion object {
        @Volatile
        private var instance: NetflixGames? = null

        /** The instance that the SDK's start made. */
        @JvmStatic
        fun getInstance(): NetflixGames =
            instance ?: throw IllegalStateException("NetflixGames is used before the SDK has started")

        /** Makes the instance once; called by the SDK's start. */
        @JvmStatic
        fun getInstanceInternal(): NetflixGames =
            instance ?: synchronized(this) {
                instance ?: NetflixGames().also { instance = it }
            }
    }
}
