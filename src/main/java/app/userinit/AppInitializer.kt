/*
 * Runs the app's startup wiring once the user, config and service agents are available. start()
 * logs, runs launchAgents inside a coroutineScope, and reports completion to the AppAgent
 * afterwards. launchAgents looks up three agents in parallel and settles the shared socialEnabled
 * flag on the AppAgent. It then runs four setup jobs concurrently (scope, artwork, auto-handle,
 * event handler) and waits for them before starting the notification job, which reads the flag
 * those steps settled. The log and error texts come from companion-level lateinit strings filled
 * when the class is first loaded.
 */
package app.userinit

import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import app.auth.login.ServiceHolder
import app.identity.autohandle.AutoHandleStorage
import app.identity.autohandle.ProfileChangeListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AccessServiceImpl
import com.netflix.mediaclient.util.ImageResolutionClass as ImageDensity
import com.netflix.mediaclient.util.PreferenceStore
import agent.state.Agent2
import agent.state.NfgAgent
import app.graphql.types.Namespace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.pridelio.SdkUserStatusListener
import status.StatusCodes

class AppInitializer(
    private val appAgent: AppAgent
) {

    companion object {

        /**
         * Each of these strings is assigned in initStrings before any instance exists, so reading
         * one from start() or launchAgents cannot hit an uninitialized lateinit.
         */
        private lateinit var startMessage: String
        private lateinit var logTag: String
        private lateinit var errorMessage: String
        private lateinit var startLog: String
        private lateinit var stepLog: String
        private lateinit var preferenceKey: String
        private lateinit var cardLog: String
        private lateinit var listLog: String
        private lateinit var densityTag: String
        private lateinit var densityFormat: String
        private lateinit var autoHandleTag: String
        private lateinit var autoHandleListenerExistsMessage: String
        private lateinit var authSource: String
        private lateinit var autoHandleListenerMessage: String
        private lateinit var notificationListenerExistsMessage: String
        private lateinit var notificationListenerMessage: String
        private lateinit var notificationTag: String
        private lateinit var serviceHolderMissingMessage: String
        private lateinit var configAgentMissingMessage: String
        private lateinit var userAgentMissingMessage: String

        /**
         * Runs once on class load with false, so initStrings takes its non-recursive path and
         * assigns every string in one pass.
         */
        init {
            initStrings(false)
        }

        private fun initStrings(initialized: Boolean) {
            if (initialized) initStrings(false)
            startMessage = RequestNgpLogoutContinuation.decode("")
            logTag = RequestNgpLogoutContinuation.decode("")
            errorMessage = RequestNgpLogoutContinuation.decode("")
            startLog = RequestNgpLogoutContinuation.decode("")
            stepLog = RequestNgpLogoutContinuation.decode("")
            preferenceKey = RequestNgpLogoutContinuation.decode("")
            cardLog = RequestNgpLogoutContinuation.decode("")
            listLog = RequestNgpLogoutContinuation.decode("")
            densityTag = RequestNgpLogoutContinuation.decode("")
            densityFormat = RequestNgpLogoutContinuation.decode("")
            autoHandleTag = RequestNgpLogoutContinuation.decode("")
            autoHandleListenerExistsMessage = RequestNgpLogoutContinuation.decode("")
            authSource = RequestNgpLogoutContinuation.decode("")
            autoHandleListenerMessage = RequestNgpLogoutContinuation.decode("")
            notificationListenerExistsMessage = RequestNgpLogoutContinuation.decode("")
            notificationListenerMessage = RequestNgpLogoutContinuation.decode("")
            notificationTag = RequestNgpLogoutContinuation.decode("")
            serviceHolderMissingMessage = RequestNgpLogoutContinuation.decode("")
            configAgentMissingMessage = RequestNgpLogoutContinuation.decode("")
            userAgentMissingMessage = RequestNgpLogoutContinuation.decode("")
        }
    }

    /**
     * coroutineScope returns only after every child launched by launchAgents has finished,
     * including the final notification job that is never awaited directly. A missing agent or any
     * other exception from those children lands in the catch and is logged.
     * initCompleted(StatusCodes.OK) is reached in both the success and the failure case.
     */
    suspend fun start() {
        try {
            Log.log(logTag, startMessage)
            coroutineScope {
                launchAgents(this)
            }
        } catch (e: Exception) {
            Log.logException(logTag, e, errorMessage)
        }

        appAgent.initCompleted(StatusCodes.OK)
    }

    /**
     * The three lookups share the locator and run concurrently. A missing agent throws
     * IllegalArgumentException inside its async block, await rethrows it here, and coroutineScope
     * cancels the remaining siblings. The cast of the locator to ServiceLocator and of the config
     * agent to NfgAgent throw if the runtime types differ.
     */
    private suspend fun launchAgents(scope: CoroutineScope) {
        // Get used agents
        val userAgentFuture = scope.async {
            (appAgent.getAgentLocator() as ServiceLocator)
                .getAgent(UserAgent::class.java)
                ?: throw IllegalArgumentException(userAgentMissingMessage)
        }

        val profileHolderFuture = scope.async {
            (appAgent.getAgentLocator() as ServiceLocator)
                .getAgent(Agent2::class.java)
                ?: throw IllegalArgumentException(configAgentMissingMessage)
        }

        val appDatabaseFuture = scope.async {
            (appAgent.getAgentLocator() as ServiceLocator)
                .getAgent(ServiceHolder::class.java)
                ?: throw IllegalArgumentException(serviceHolderMissingMessage)
        }

        val userAgent = userAgentFuture.await()
        val serviceHolder = appDatabaseFuture.await()

        val profileHolder = profileHolderFuture.await()

        // socialEnabled must be final before the jobs below are created, because the event-handler
        // job and the notification job both read it.
        appAgent.apply {
            Log.log(startLog, StringBuilder(stepLog).append(socialEnabled).toString())
            val sharedPrefs = PreferenceStore.getString(context, preferenceKey, null)
            Log.log(startLog, StringBuilder(cardLog).append(sharedPrefs).toString())
            // A stored preference overrides everything. parseBoolean yields true only for "true"
            // in any letter case, so any other stored text disables social.
            if (sharedPrefs != null) {
                socialEnabled = java.lang.Boolean.parseBoolean(sharedPrefs)
            } else {
                Log.log(startLog, StringBuilder(cardLog).append(socialEnabled).toString())
                // When nothing is stored and the flag is not already true, it comes from the
                // SOCIAL entitlements of the app QoE config. A null config, a null list or an
                // empty list all give false.
                if (!socialEnabled) {
                    val settings = (profileHolder as NfgAgent).settingsLazy.value.settings.appQoeConfig
                    val flags = settings?.entitlements
                    var enabled = false
                    if (flags.isNullOrEmpty()) enabled = false
                    else {
                        enabled = false
                        // Flags of other namespaces are skipped, and a null enabled counts as
                        // false. The loop stops at the first SOCIAL flag that is true. For
                        // example, SOCIAL(null) followed by SOCIAL(true) ends true. A SOCIAL(true)
                        // followed by a later SOCIAL(false) also stays true, because the loop has
                        // already broken.
                        for (flag in flags) {
                            if (flag.namespace != Namespace.SOCIAL) continue
                            enabled = flag.enabled ?: false
                            if (enabled) break
                        }
                    }
                    socialEnabled = enabled
                }
                Log.log(startLog, StringBuilder(listLog).append(socialEnabled).append(' ').toString())
            }
        }

        val jobs = ArrayList<Deferred<Unit>>()

        jobs.add(scope.async {
            // If the AppAgent has no scope, the job does nothing. The elvis to Unit keeps the
            // Deferred typed as Unit.
            appAgent.scope?.initialize(userAgent) ?: Unit
        })

        jobs.add(scope.async {
            val launchState = appAgent.launchState
            launchState.userAgent = userAgent
            val context = userAgent.clientContext.context()
            // For example, 240 dpi gives LOW and 320 dpi gives HIGH. The chosen density and the
            // raw dpi are both logged.
            val densityDpi = AccessServiceImpl.getDensityDpi(context)
            // Screens up to 240 dpi get the low-density artwork
            val density = if (densityDpi <= 240) ImageDensity.LOW else ImageDensity.HIGH
            Log.logFormat(densityTag, densityFormat, density, densityDpi)
            // The density goes into the artwork configuration, that configuration goes into the
            // request factory, and the factory and the user agent's GraphQL repository are handed
            // to the shared artwork holder for later requests.
            val coinToken = ArtworkConfiguration(density)
            val request = ArtworkRequestFactory(
                coinToken,
                userAgent.clientContext.context()
            )
            val holder = launchState.artworkHolder
            val repository = userAgent.graphQLRepository
            holder.repository = repository
            holder.requestFactory = request
        })

        jobs.add(scope.async {
            val autoHandle = appAgent.autoHandle
            autoHandle.userAgent = userAgent
            autoHandle.gameSession = serviceHolder
            val currentProfileGuid = userAgent.currentProfileGuid
            // The tooltip is set only when a current profile exists. The storage built next shares
            // the same service holder that was assigned as gameSession.
            if (currentProfileGuid != null) {
                autoHandle.setTooltipForProfile(currentProfileGuid, false)
            }
            autoHandle.autoHandlesServedStorage = AutoHandleStorage(autoHandle.context, serviceHolder)
            if (userAgent.isUserLoggedIn) {
                autoHandle.checkAndRefreshOnUserAuth(userAgent, authSource)
            }
            // The listener is registered only while handleFlagsSource is null, so a repeated
            // start() adds no second ProfileChangeListener to the user agent.
            if (autoHandle.handleFlagsSource == null) {
                Log.log(
                    autoHandleTag,
                    StringBuilder(autoHandleListenerMessage).append(userAgent.isUserLoggedIn).toString()
                )
                val checker = ProfileChangeListener(autoHandle, userAgent)
                userAgent.addListener(checker)
                autoHandle.handleFlagsSource = checker
            } else {
                Log.log(autoHandleTag, autoHandleListenerExistsMessage)
            }
            // Feature flags load last, after the user agent, storage and listener are in place on
            // the auto-handle.
            autoHandle.loadFeatureFlags()
        })

        jobs.add(scope.async {
            appAgent.run {
                eventHandler?.handleEvent(userAgent, socialEnabled) ?: Unit
            }
        })

        // The notification job needs these four jobs finished, and in particular needs the scope,
        // auto-handle and event-handler setup to have completed.
        jobs.awaitAll()

        jobs.add(scope.async {
            val notificationAgent = appAgent.stateHolder.value
            val gameMenuButtonInfoProvider = appAgent.sdk.getInstance().getGamesMenuButtonInfoProvider()
            // This reads the value settled earlier on the AppAgent, so the notifications and the
            // listener get the same social setting as the event handler.
            val socialEnabled = appAgent.socialEnabled
            notificationAgent.userAgent = userAgent
            notificationAgent.gameMenuButtonInfoProvider = gameMenuButtonInfoProvider
            notificationAgent.initNotifications(socialEnabled)
            // The SDK UI's achievement session shows each unlock the sync confirms and marks it seen.
            appAgent.sdk.getInstance().startAchievementNotifications()
            // As with the auto-handle listener, the null check keeps a single
            // SdkUserStatusListener registered per notification agent across repeated starts.
            if (notificationAgent.userStatusListener == null) {
                Log.log(
                    notificationTag,
                    StringBuilder(notificationListenerMessage).append(userAgent.isUserLoggedIn).toString()
                )
                val listener = SdkUserStatusListener(notificationAgent, socialEnabled)
                userAgent.addListener(listener)
                notificationAgent.userStatusListener = listener
            } else {
                Log.log(notificationTag, notificationListenerExistsMessage)
            }
        })
    }
}
