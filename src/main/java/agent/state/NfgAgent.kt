/*
 * Collects device characteristics on a background dispatcher once the agent starts, and applies
 * profile sync actions to a settings store that is created lazily. start launches the collection
 * in the agent's own coroutine context and calls initCompleted straight away, so initialization
 * does not wait for the collection to finish. The settings store and the user session are built on
 * first access through Lazy fields, so the first ssoSettings or handleEvent call creates and loads
 * the store. collectDeviceInfo logs any Exception it hits and returns a parameter set with every
 * field absent in its place.
 */
package agent.state

import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSessionStore
import com.netflix.mediaclient.util.DrmUtils
import com.netflix.mediaclient.util.MemoryUtils
import com.netflix.mediaclient.util.SystemPropertyUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import app.esn.BaseDeviceInfo
import app.deviceid3.DrmAgent
import app.deviceid3.DrmCallbacks
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.GameHolder
import status.StatusCodes
import app.graphql.types.NGPAndroidSdkConfigParams

/**
 * scope is the dispatcher for the device and profile work, while agentContext becomes the
 * coroutine context that launch in start runs in.
 */
class NfgAgent(
    context: PlatformClientContext, 
    tools: List<*>,
    scope: CoroutineDispatcher,
    agentContext: CoroutineContext
) : AgentBase(context, tools, agentContext), StartableAgent {
    
    companion object {
        const val ZERO = 0
    }
    
    @JvmField
    val scope: CoroutineDispatcher = scope
    
    @JvmField
    val context: CoroutineContext = agentContext
    
    @JvmField
    val agentName: String = UserStatusHandler.decodeString("")
    
    var userAgent: UserAgent? = null
    
    /**
     * Built on the first read of value and shared from then on by ssoSettings and handleEvent, so
     * there is only one store per agent.
     */
    val settingsLazy: Lazy<SettingsStore> = lazy { createSettingsStore(context) }
    
    var stateHolder: UserStatusHandler? = null
    
    /**
     * When set, fetchIfMissing returns this directly and skips the fetch.
     */
    var cachedValue: GameHolder? = null
    
    val userSession: Lazy<UserSessionStore> = lazy { createUserSession(this) }
    
    override fun getAgentName(): String = agentName

    /**
     * The settings getter loads the stored configuration from preferences on the first read and
     * serves the cached copy after that.
     */
    override fun ssoSettings() = settingsLazy.value.settings.ssoSettings()
    
    override fun start() {
        // The launched coroutine is not awaited, so OK is reported before device info has been
        // gathered.
        this.launch { refresh(this@NfgAgent) }
        initCompleted(StatusCodes.OK)
    }
    
    override val coroutineContext: CoroutineContext
        get() = context
    
    /**
     * A null result from ProfileFetchJob.fetch is passed through to the caller unchanged.
     */
    suspend fun fetchIfMissing(): GameHolder? {
        val cached = this.cachedValue
        return if (cached == null) {
            withContext(scope) { ProfileFetchJob.fetch(this@NfgAgent) }
        } else {
            cached
        }
    }
    
    /**
     * Moves the blocking memory, system-property and DRM queries onto the agent's dispatcher
     * instead of the caller's context.
     */
    private suspend fun refresh(agent: NfgAgent): Any {
        return withContext(agent.scope) { collectDeviceInfo(agent) }
    }
    
    /**
     * Each lookup is wrapped with presentIfNotNull, so a null value becomes Optional.Absent
     * instead of failing. For example, a device with no DrmCallbacks registered gets an absent
     * security level while the other fields stay present.
     */
    internal fun collectDeviceInfo(agent: NfgAgent): NGPAndroidSdkConfigParams {
        return try {
            val optional = Optional.Companion
            val memorySpec = optional.presentIfNotNull(MemoryUtils.totalMemory(agent.platformContext.androidContext()).toInt())
            // Strips leading and trailing control characters and spaces
            val manufacturerSpec = optional.presentIfNotNull(Build.MANUFACTURER.trim { it <= ' ' })
            val modelSpec = optional.presentIfNotNull(Build.MODEL.trim { it <= ' ' })
            val sdkVersion = optional.presentIfNotNull(Build.VERSION.SDK_INT)
            val systemPropertySpec = optional.presentIfNotNull(SystemPropertyUtils.get(UserStatusHandler.decodeString("")))
            val otherSystemPropertySpec = optional.presentIfNotNull(SystemPropertyUtils.get(UserStatusHandler.decodeString("")))
            val drmCallback = (agent.serviceLocator() as ServiceLocator).get(DrmCallbacks::class.java)
            val securityLevel = if (drmCallback != null) {
                // The cast requires the registered DrmCallbacks to be a DrmAgent. Any other
                // implementation throws ClassCastException, and the catch below turns that into
                // the all-absent result.
                DrmUtils.securityLevelName((drmCallback as DrmAgent).getSecurityLevel())
            } else null
            val mediaDrmSecurityLevel = optional.presentIfNotNull(securityLevel)
            val deviceModel = optional.presentIfNotNull(BaseDeviceInfo.buildDeviceName())
            NGPAndroidSdkConfigParams(
                memorySpec,
                manufacturerSpec,
                modelSpec,
                sdkVersion,
                systemPropertySpec,
                otherSystemPropertySpec,
                mediaDrmSecurityLevel,
                deviceModel
            )
        } catch (e: Exception) {
            // One failing lookup discards every value already gathered. The error is logged with
            // its stack trace, and all eight fields are returned as absent.
            SettingsStore.errorLogger.log(
                UserStatusHandler.decodeString(""),
                e
            )
            val absent = Optional.Absent
            NGPAndroidSdkConfigParams(
                absent,
                absent,
                absent,
                absent,
                absent,
                absent,
                absent,
                absent
            )
        }
    }
    
    /**
     * Requires settings.cached to be set already, for example by an earlier ssoSettings call.
     * Otherwise reading the lateinit field throws UninitializedPropertyAccessException. SyncAll
     * copies home experience, post-login navigation and the synced flag from freshly loaded
     * preferences, and SyncNavigation copies only the first two.
     */
    internal fun handleEvent(agent: NfgAgent, action: ProfileAction) {
        if (action == ProfileAction.SyncAll) {
            val settings = agent.settingsLazy.value
            val ngpStatus = settings.load()
            val settingsData = settings.cached
            settings.cached = settingsData.copy(
                homeExperience = ngpStatus.homeExperience,
                postLoginNavigation = ngpStatus.postLoginNavigation,
                isSynced = ngpStatus.isSynced
            )
        } else if (action == ProfileAction.SyncNavigation) {
            val settings = agent.settingsLazy.value
            val ngpStatus = settings.load()
            val settingsData = settings.cached
            settings.cached = settingsData.copy(
                homeExperience = ngpStatus.homeExperience,
                postLoginNavigation = ngpStatus.postLoginNavigation
            )
        } else if (action == ProfileAction.NoChange) {
            // Only makes sure the settings store is created
            agent.settingsLazy.value
        } else {
            // Reached only for ProfileAction values other than the three handled above.
            throw NoWhenBranchMatchedException()
        }
    }
    
    private fun createSettingsStore(context: PlatformClientContext): SettingsStore {
        return SettingsStore(context.androidContext())
    }
    
    private fun createUserSession(agent: NfgAgent): UserSessionStore {
        return UserSessionStore(agent)
    }
}
