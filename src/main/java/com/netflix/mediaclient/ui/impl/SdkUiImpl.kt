/*
 * Routes the SDK's UI requests either to a shared menu-button manager or to screens that the
 * caller waits on until they report back. Each suspending complete...Flow method generates a
 * session key and suspends in NetflixActivityResultHolder.waitForNetflixActivityResult. Its launch
 * block receives a String that the private helpers pass to the started activity as its session
 * key. Most status and error flows end in completeErrorActivityForStatusFlow. Profile-gate flows
 * are also limited to one at a time per reason through a map of mutexes. The achievement
 * notification session is created once and kept in a field.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.social.InGameSocialActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.util.Collections
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import notifications.NotificationSession
import status.StatusCodes

/**
 * SdkUiImpl is implementation of the SdkUiApi interface.
 * This class provides access to the UI components of the Netflix SDK.
 * Core UI components are, NetflixMenuButton, AchievementPanel, SocialPanel, InviteShare, Menu activities.
 */
@StabilityInferred(parameters = 0)
internal class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL,
) : SdkUiApi {
    /**
     * Launches that are not tied to a caller's activity start from this context.
     */
    private val context: Context = gameAppContext.context
    /**
     * Stays null until startAchievementNotifications finds a client; after that, later calls only
     * log and keep the existing session.
     */
    private var achievementSession: NotificationSession? = null
    /**
     * This one instance handles show and hide and is also returned as the
     * GameMenuButtonInfoProvider, so the provider sees the same button state that show and hide
     * change.
     */
    private val menuButtonManager = GameMenuButtonManager(
        sdkUILogger = sdkUILogger,
        application = context.applicationContext as Application,
    )
    /**
     * A reason has an entry only while its profile gate is running. synchronizedMap makes each
     * get, put and remove atomic on its own, but not a sequence of them.
     */
    private val profileGateMutexes = Collections.synchronizedMap(mutableMapOf<ProfileGateReason, Mutex>())

    override fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider {
        return menuButtonManager
    }

    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        return menuButtonManager.show(userAgent, activity, location)
    }

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> {
        return menuButtonManager.hide(activity)
    }

    /**
     * Both calls go to the same manager: clearAll first, then reset.
     */
    override fun clearAndResetAllNetflixMenus() {
        menuButtonManager.clearAll()
        menuButtonManager.reset()
    }

    override fun showInviteSharePanel(linkToShare: String) {
        throw NotImplementedError(SdkUICLImpl.jgQ(""))
    }

    override fun showSocialPlayerPanel(playerId: String) {
        InGameSocialActivity.launch(context, playerId, true)
    }

    /**
     * The platform, its achievementProxy and the proxy's client may each be null. If any is
     * missing, nothing is stored, so a later call can try again.
     */
    override fun startAchievementNotifications() {
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        if (netflixPlatform != null) {
            val achProxy = netflixPlatform.achievementProxy
            if (achProxy != null) {
                val cs = achProxy.client
                if (cs != null) {
                    if(achievementSession == null) {
                        // SupervisorJob keeps one failed child coroutine from cancelling the
                        // session's other children, and Dispatchers.IO keeps that work off the
                        // main thread.
                        achievementSession = NotificationSession(
                            cs,
                            NetflixPlatformProvider.getGamePlaySessionId(),
                            context,
                            Dispatchers.IO + SupervisorJob() + CoroutineName(SdkUICLImpl.jgQ("")),
                        )
                    } else {
                        Log.i(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ(""))
                    }
                }
            }
        }
    }

    override suspend fun completeErrorActivityForStatusFlow(platformStatus: Status) {
        Log.d(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ("") + platformStatus)
        // Passes the Status to the error screen as plain values: its numeric code, its error flag
        // and its message.
        val bundle = Bundle().apply {
            putInt(SdkUICLImpl.jgQ(""), platformStatus.getStatusCode().value)
            putBoolean(SdkUICLImpl.jgQ(""), platformStatus.isError())
            putString(SdkUICLImpl.jgQ(""), platformStatus.getMessage())
        }
        val netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.jgQ(""))
        // Suspends until a result arrives for this key. The launched SdkErrorActivity receives the
        // key through startErrorActivity.
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = netflixActivitySessionKey,
            launchBlock = { startErrorActivity(bundle, it) },
        )
    }

    override suspend fun completeOnGameLimitExceededFlow(platformStatus: Status) {
        Log.e(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ(""))
        // Logs at error level, then follows the same path as every other status error.
        completeErrorActivityForStatusFlow(platformStatus)
    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(platformStatus: Status) {
        Log.d(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ("") + platformStatus)
        completeErrorActivityForStatusFlow(platformStatus)
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        val netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.jgQ(""))
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = netflixActivitySessionKey,
            launchBlock = { showAchievementsActivity(it) },
        )
    }

    override suspend fun completeShowHomeMenuFlow(activity: Activity?, menuSettingType: MenuSettingType) {
        val netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.jgQ(""))
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = netflixActivitySessionKey,
            launchBlock = { showMenuSettingsActivity(activity, menuSettingType, it) },
        )
    }

    override suspend fun completeLoginPasswordUIFlow() {
        val netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.jgQ(""))
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey = netflixActivitySessionKey,
            launchBlock = { showAuthActivity(it) },
        )
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(platformStatus: Status) {
        completeErrorActivityForStatusFlow(platformStatus)
    }

    override suspend fun completeOnSdkInitFailedFlow(platformStatus: Status) {
        Log.d(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ("") + platformStatus)
        completeErrorActivityForStatusFlow(platformStatus)
    }

    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.d(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ(""))
        // Unlike the other status flows, this one takes no Status from the caller and always shows
        // the fixed APP_UPDATE_REQUIRED status.
        completeErrorActivityForStatusFlow(StatusCodes.APP_UPDATE_REQUIRED)
    }

    /**
     * Example: two calls with the same reason. The first finds no mutex, creates one, locks it and
     * launches the gate. The second finds the locked mutex, so tryLock fails and it returns at
     * once, logging instead of waiting. Once the first call finishes, the entry is gone, so a
     * third call starts fresh. Calls with different reasons never block each other.
     */
    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        // Get mutex from map containing all mutex obj per reason
        var mutex = profileGateMutexes[reason]

        // If not found, create and add it to the map
        if (mutex == null) {
            mutex = Mutex()
            profileGateMutexes[reason] = mutex
        }

        // Try to acquire lock
        val lockAcquired = mutex.tryLock()

        // If not acquired, the profile gate for this reason is already showing
        if (!lockAcquired) {
            // Returns without suspending, so the duplicate caller gets no result from the gate
            // already showing.
            Log.i(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ("") + reason + SdkUICLImpl.jgQ(""))
        } else {
            Log.i(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ(""))
            // Generate session key
            val netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(SdkUICLImpl.jgQ(""))

            // Wait for activity result
            try {
                NetflixActivityResultHolder.waitForNetflixActivityResult(
                    sessionKey = netflixActivitySessionKey,
                    launchBlock = { showAuthActivityForProfileGate(reason, it) },
                )
            } finally {
                // Release lock and remove from profileGateMutexes, also when the wait failed or was cancelled
                mutex.unlock()
                // Removing the entry after unlocking means the next request for this reason
                // creates a new, unlocked mutex rather than reusing this one.
                profileGateMutexes.remove(reason)
            }
        }
    }

    /**
     * Only the status code is logged here, while the full Status goes on to the error screen.
     */
    override suspend fun completeCheckPlayerAccessErrorFlow(platformStatus: Status) {
        Log.e(SdkUICLImpl.jgQ(""), SdkUICLImpl.jgQ("") + platformStatus.getStatusCode())
        completeErrorActivityForStatusFlow(platformStatus)
    }

    /**
     * Receives the key from the launch block so the error screen can report its result to the
     * waiting coroutine.
     */
    private fun startErrorActivity(bundle: Bundle, sessionKey: String) =
        SdkErrorActivity.startSdkErrorActivity(context, bundle, sessionKey)

    /**
     * Always starts with newTask = true, because it launches from context rather than from an
     * activity.
     */
    private fun showAchievementsActivity(track: String) =
        AchievementsActivity.startAchievementsActivity(context, newTask = true, sessionKey = track)

    /**
     * Example: with a non-null activity, the menu starts from that activity with the flag false.
     * With a null activity, it starts from context with the flag true. menuSettingType and the
     * session key are passed unchanged in both cases.
     */
    private fun showMenuSettingsActivity(activity: Activity?, menuSettingType: MenuSettingType, sessionKey: String) =
        activity?.let {
            MenuActivity.startMenuSettingsActivity(activity, menuSettingType, false, sessionKey)
        } ?: MenuActivity.startMenuSettingsActivity(context, menuSettingType, true, sessionKey)

    private fun showAuthActivity(track: String) =
        SdkAuthActivity.startSdkAuthActivity(context, track)

    /**
     * Passes the profile-gate reason on to the auth screen along with the session key, unlike
     * showAuthActivity.
     */
    private fun showAuthActivityForProfileGate(reason: ProfileGateReason, track: String) =
        SdkAuthActivity.startSdkAuthActivityForProfileGate(context, reason, track)

    companion object
}
