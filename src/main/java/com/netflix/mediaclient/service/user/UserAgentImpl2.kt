package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.Logger
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.os.Handler
import android.os.Looper
import app.cl.ClEventLogger
import app.drm.cipher.ClientConfig
import app.userinit.AgentBase
import community.EventReporter
import app.userinit.ServiceLocator
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import status.StatusCodes
import status.ErrorInfo
import com.netflix.mediaclient.StatusCode
import app.graphql.operations.NgpLoginMutation
import app.graphql.types.CoroutineDispatchers
import app.graphql.types.ErrorReport
import app.graphql.types.LoginCredentials
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.NetflixPrefs
import profile.language.OfflineLanguageRequestProcessor
import profile.language.resetLanguageThrough
import profile.language.setLanguageThrough
import app.account.AccountState
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringUtils
import user.profile.sync.FlagProfileSync
import user.profile.sync.ProfileCallback

/**
 * The user agent: holds the session ([UserAgentImpl]) with the saved profiles, tells its listeners of
 * sign-out and profile changes. Created and started by the platform beside the other agents.
 */
class UserAgentImpl2(context: PlatformClientContext, locator: ServiceLocator, agents: List<*> = emptyList<Any>()) :
    AgentBase(context, agents), UserAgent, ProfileCallback {
    @JvmField
    val listeners = CopyOnWriteArrayList<UserStatusListener>()

    val session: UserAgentImpl

    init {
        if (locator.get(NgpStoreApi::class.java) == null) locator.register(NgpStoreApi(appContext))
        session = UserAgentImpl(context, Handler(Looper.getMainLooper()), locator, coroutineContext)
    }

    val context: Context
        get() = appContext

    /** The MSL client's user credential: the handle (profile) it is stored under. */
    val mslHelper: SavedUserCredentialRegistry
        get() = session.profileStorage

    /** Set by a sign-in of another user than the last one: that user's data is still to be deleted. */
    @Volatile
    var deleteUserDataPending = false

    /** Silent sign-in with the SSO token that the device's apps share through the NgpStore. */
    val ssoLoginManager by lazy {
        SsoLoginManager(Handler(Looper.getMainLooper()), this, serviceLocator().get(ClientConfig::class.java)!!,
            serviceLocator().ngpStore, EventReporter(ClEventLogger()))
    }

    /** The client log, whose waiting events are sent when the user signs out. */
    internal val profileRepositoryLazy = lazy { Logger.INSTANCE }

    override fun getAgentName(): String = NAME

    /** Opens the session with the profiles saved by the last run; no profile is current until one is selected. */
    override fun start() {
        session.profiles = UserProfileStorage.parseProfiles(UserProfileStorage.loadProfilesJson(appContext))
        // Another game's sign-in or sign-out reaches this one as a broadcast (its action is hidden).
        ContextCompat.registerReceiver(appContext, HeadlessAuthReceiver(this), IntentFilter(HEADLESS_AUTH_ACTION), ContextCompat.RECEIVER_EXPORTED)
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
        launch { languageRequests().processQueue() }
        return UserAgent.ProfileSwitchResult(StatusCodes.OK, profile, null)
    }

    /** Selects [profileGuid] from the profile gate: a PIN-locked profile only with the PIN saved for it. */
    fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSwitchResult {
        val profile = session.profiles?.firstOrNull { it.profileGuid == profileGuid }
        if (profile != null && profile.isProfilePinLocked && session.pinStore.entries[profileGuid] != pin) {
            return UserAgent.ProfileSwitchResult(StatusCodes.ERROR, session.currentProfile, null)
        }
        return selectProfile(profileGuid)
    }

    /**
     * Switches to [profileGuid] with its [pin]: a profile that holds its gamer credentials is switched here
     * ([SwitchProfileAction]); one without them through the server ([ProfileSwitcher]), which gets and keeps them.
     */
    suspend fun switchProfile(profileGuid: String, pin: String): UserAgent.ProfileSwitchResult {
        val licenseAgent = serviceLocator().get(ClientConfig::class.java)!!
        val profile = session.profiles?.firstOrNull { it.profileGuid == profileGuid }
        if (profile?.gamerAccessToken != null) return SwitchProfileAction(this, licenseAgent, Logger).switchProfile(profileGuid, pin)
        return ProfileSwitcher(this, licenseAgent, Logger).switchProfile(profileGuid, pin)
    }

    /** Keeps the current profile's renewed gamer access token with its saved profiles. */
    override fun onGamerAccessTokenRenewed(accessToken: String?) {
        val profile = session.currentProfile ?: return
        if (accessToken == null) return
        profile.setGamerAccessToken(accessToken)
        session.saveProfile(profile)
    }

    /**
     * Syncs the profiles with the account on the server ([GameProfileSyncAction]); unless [notifyOnFailure],
     * a failed fetch saves the current profile as it is.
     */
    suspend fun refreshProfiles(notifyOnFailure: Boolean = false): AccountState =
        GameProfileSyncAction(UserServiceHolder(this), notifyOnFailure).run()

    /** A profile sync ended: the listeners re-read the user's state. */
    override fun refreshProfileState() {
        for (listener in listeners) listener.onStatusUpdated()
    }

    /** Removes what this game stored for the user (the profiles, the profile's handle, the user). */
    fun clearPersistedState() = PreferenceStore.clear(appContext)

    /** Signs out when another game signed out after this one last checked. */
    suspend fun checkShouldLogout() {
        if (performSharedLogoutCheck()) logoutUser(UserAgent.LogoutReason.SHARED_SIGN_OUT)
    }

    /**
     * Signs in with the form's login id, password and reCAPTCHA answer. The answer's account fragment holds no
     * profile fields, so the profiles stay those stored; listeners hear of the sign-in.
     */
    suspend fun loginUser(params: LoginParams): UserAgent.ProfileSwitchResult {
        val recaptcha = params.recaptcha?.let {
            ErrorReport(Optional.presentIfNotNull(it.token), Optional.presentIfNotNull(it.errorCode), Optional.present(it.timeMs))
        }
        val credentials = LoginCredentials(params.userLoginId, params.password, Optional.presentIfNotNull(params.countryCode))
        val login = try {
            getGraphQLRepository().execute(NgpLoginMutation(credentials, recaptcha, CoroutineDispatchers.UNKNOWN__)).data?.ngpLogin
        } catch (e: Exception) {
            null
        } ?: return UserAgent.ProfileSwitchResult(ErrorInfo(StatusCode.NETWORK_ERROR), null, null)
        if (login.account == null) {
            return UserAgent.ProfileSwitchResult(StatusCodes.ERROR, null, login.error?.message?.value)
        }
        if (session.profiles == null) session.profiles = UserProfileStorage.parseProfiles(UserProfileStorage.loadProfilesJson(appContext))
        for (listener in listeners) listener.onUserLoggedIn()
        return UserAgent.ProfileSwitchResult(StatusCodes.OK, session.currentProfile, null)
    }

    /** Signs out: the session forgets the user and its profiles; other games hear of it unless they signed out first. */
    fun logoutUser(reason: UserAgent.LogoutReason = UserAgent.LogoutReason.USER_LOGOUT): Status {
        launch { FlushLogsOnLogout(this@UserAgentImpl2)() }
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

    /**
     * Another game told of a sign-in or sign-out: when it signed out after this game last checked, this game signs
     * out too; else a signed-in user's profiles are synced with the server ([FlagProfileSync]).
     */
    suspend fun processAuthBroadcast(intent: Intent) {
        checkShouldLogout()
        if (!StringUtils.isEmpty(session.userId())) FlagProfileSync(serviceLocator()).also { it.profileCallback = this }.performSync()
    }

    /** True when another game signed out after this one last checked; this game's settings are then cleared. */
    suspend fun performSharedLogoutCheck(): Boolean =
        suspendCoroutine { serviceLocator().ngpStore.readLogoutStore(SharedLogoutCheckCallback(this, it)) }

    /** The profile's language change left waiting by an earlier run, replayed to the server. */
    internal fun languageRequests() = OfflineLanguageRequestProcessor(
        NetflixPrefs(appContext), this, resetLanguageThrough { getGraphQLRepository() }, setLanguageThrough(this),
    )

    companion object {
        const val NAME = "UserAgent"

        @JvmField
        val HEADLESS_AUTH_ACTION: String = StringCipher.decode("")
    }
}

/** The store shared by the device's games, registered by the user agent. */
internal val ServiceLocator.ngpStore: NgpStoreApi
    get() = get(NgpStoreApi::class.java)!!
