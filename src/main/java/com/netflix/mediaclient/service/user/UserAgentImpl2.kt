package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import status.StatusCodes

/**
 * The user agent: holds the session ([UserAgentImpl]) with the saved profiles, tells its listeners of
 * sign-out and profile changes. Created and started by the platform beside the other agents.
 */
class UserAgentImpl2(context: PlatformClientContext, locator: ServiceLocator, agents: List<*> = emptyList<Any>()) :
    AgentBase(context, agents), UserAgent {
    @JvmField
    val listeners = CopyOnWriteArrayList<UserStatusListener>()

    val session: UserAgentImpl

    init {
        if (locator.get(NgpStoreApi::class.java) == null) locator.register(NgpStoreApi(appContext))
        session = UserAgentImpl(context, Handler(Looper.getMainLooper()), locator, coroutineContext)
    }

    val context: Context
        get() = appContext

    override fun getAgentName(): String = NAME

    /** Opens the session with the profiles saved by the last run; no profile is current until one is selected. */
    override fun start() {
        session.profiles = UserProfileStorage.parseProfiles(UserProfileStorage.loadProfilesJson(appContext))
        initCompleted(StatusCodes.OK)
    }

    override fun getClientContext(): PlatformClientContext = platformContext

    override fun getCurrentProfile(): UserProfile? = session.currentProfile

    override fun getCurrentProfileGuid(): String? = session.currentProfile?.profileGuid

    override fun getUserState(): UserAgent.UserState = session.getUserState()

    override fun isUserLoggedIn(): Boolean = session.currentProfile != null

    override fun isCurrentProfileActivated(): Boolean = getUserState() == UserAgent.UserState.AUTHORIZED

    override fun getAllProfiles(): List<UserProfile>? = session.profiles

    /** Signed in with gamer credentials and a handle where one is required. */
    fun isProfileReadyToUse(): Boolean =
        getUserState() == UserAgent.UserState.AUTHORIZED && !UserProfileStorage.isHandleMissing(session.currentProfile)

    override fun addListener(listener: UserStatusListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        listeners.remove(listener)
    }

    /** Makes the saved profile [profileGuid] current and saves it (a local switch); an unknown one changes nothing. */
    fun selectProfile(profileGuid: String?): UserAgent.ProfileSwitchResult {
        val profile = session.profiles?.firstOrNull { it.profileGuid == profileGuid }
            ?: return UserAgent.ProfileSwitchResult(StatusCodes.INVALID_PROFILE, session.currentProfile, null)
        session.switchProfile(profile, profileGuid)
        for (listener in listeners) listener.onProfileSwitched(true)
        return UserAgent.ProfileSwitchResult(StatusCodes.OK, profile, null)
    }

    /** Signs out: the session forgets the user and its profiles; other games hear of it unless they signed out first. */
    fun logoutUser(reason: UserAgent.LogoutReason = UserAgent.LogoutReason.USER_LOGOUT): Status {
        session.logout(reason)
        for (listener in listeners) listener.onUserLogout(reason)
        return StatusCodes.OK
    }

    /** The MSL server asked for a sign-out: the server session is closed, then this one. */
    override fun requestMslLogout() {
        launch {
            RequestMslLogout(this@UserAgentImpl2)()
            logoutUser(UserAgent.LogoutReason.NGP_ACCESS)
        }
    }

    /** True when another game signed out after this one last checked; this game's settings are then cleared. */
    suspend fun performSharedLogoutCheck(): Boolean =
        suspendCoroutine { serviceLocator().ngpStore.readLogoutStore(SharedLogoutCheckCallback(this, it)) }

    companion object {
        const val NAME = "UserAgent"
    }
}

/** The store shared by the device's games, registered by the user agent. */
internal val ServiceLocator.ngpStore: NgpStoreApi
    get() = get(NgpStoreApi::class.java)!!
