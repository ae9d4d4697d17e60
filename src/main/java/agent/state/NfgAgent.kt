package agent.state

import android.os.Build
import com.apollographql.apollo3.api.y0_2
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
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.withContext
import model.GameHolder
import app.graphql.types.NgpAndroidSdkConfigParams

class NfgAgent(
    context: PlatformClientContext, 
    tools: List<*>,
    scope: m0_2,
    agentContext: CoroutineContext
) : AgentBase(context, tools, agentContext), StartableAgent {
    
    companion object {
        const val ZERO = 0
    }
    
    @JvmField
    val scope: m0_2 = scope
    
    @JvmField
    val context: CoroutineContext = agentContext
    
    @JvmField
    val agentName: String = UserStatusHandler.decodeString("")
    
    var userAgent: UserAgent? = null
    
    val settingsLazy: Lazy<SettingsStore> = lazy { createSettingsStore(context) }
    
    var stateHolder: UserStatusHandler? = null
    
    var cachedValue: GameHolder? = null
    
    val userSession: Lazy<UserSessionStore> = lazy { createUserSession(this) }
    
    override fun getAgentName(): String = agentName
    
    override fun start() {
        this.launch { refresh(this@NfgAgent) }
    }
    
    override val coroutineContext: CoroutineContext
        get() = context
    
    suspend fun fetchIfMissing(): Any {
        val cached = this.cachedValue
        return if (cached == null) {
            withContext(scope) { refresh(this@NfgAgent) }
        } else {
            cached
        }
    }
    
    private suspend fun refresh(agent: NfgAgent): Any {
        return withContext(agent.scope) { collectDeviceInfo(agent) }
    }
    
    private fun collectDeviceInfo(agent: NfgAgent): NgpAndroidSdkConfigParams {
        return try {
            val optional = y0_2.a
            val memorySpec = optional.a(MemoryUtils.totalMemory(agent.platformContext.androidContext()).toInt())
            // Strips leading and trailing control characters and spaces
            val manufacturerSpec = optional.a(Build.MANUFACTURER.trim { it <= ' ' })
            val modelSpec = optional.a(Build.MODEL.trim { it <= ' ' })
            val sdkVersion = optional.a(Build.VERSION.SDK_INT)
            val systemPropertySpec = optional.a(SystemPropertyUtils.get(UserStatusHandler.decodeString("")))
            val otherSystemPropertySpec = optional.a(SystemPropertyUtils.get(UserStatusHandler.decodeString("")))
            val drmCallback = (agent.serviceLocator() as ServiceLocator).get(DrmCallbacks::class.java)
            val securityLevel = if (drmCallback != null) {
                DrmUtils.securityLevelName((drmCallback as DrmAgent).getSecurityLevel())
            } else null
            val mediaDrmSecurityLevel = optional.a(securityLevel)
            val deviceModel = optional.a(BaseDeviceInfo.buildDeviceName())
            NgpAndroidSdkConfigParams(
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
            SettingsStore.errorLogger.log(
                UserStatusHandler.decodeString(""),
                e
            )
            val absent = y0_2.a_2.b
            NgpAndroidSdkConfigParams(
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
    
    private fun handleEvent(agent: NfgAgent, action: ProfileAction) {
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
