/*
 * Keeps one player-access result for the SDK and refreshes it by initializing the platform and
 * running a fresh access workflow. The flow is: construction registers an access-change handler
 * and launches a one-time SDK setup, and each later checkAccess call, including one fired on every
 * app foreground, initializes the platform under a mutex and then runs the workflow. The one-time
 * setup loads the game session, records the player id, adds a user listener, runs a first check
 * and registers the foreground listener. The companion turns a result into the matching UI
 * completion call or a handler notification, builds the returned player info, and logs an end
 * event.
 */
package app.access

import app.cl.ClEventLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SessionStore as GateStateHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSessionStore
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import reporting.ErrorReporterHolder
import reporting.ErrorReporterImpl
import status.StatusCodes
import app.auth.login.ServiceSource
import app.auth.login.ServiceHolder
import app.userinit.PlatformRegistry
import app.userinit.getRegistry
import x4.CheckAccessWorkflowFactory
import x4.PlayerEventDispatcher
import agent.state.MenuTarget
import agent.state.NfgAgent

import ya.PlayerAccessChangeHandler
import app.core.SessionHandshake
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Checks player access against the Netflix platform and keeps the SDK access state.
 *
 * @param netflixPlatform - [NetflixPlatform] instance.
 * @param gameAppContext - game [GameAppContext] container.
 * @param userAgent - [UserAgent] instance.
 * @param postLoginNavigationManager - [GateStateHolder] deciding which menu follows a check.
 * @param clLogger - [ClEventLogger] passed to the access workflow.
 * @param checkAccessWorkflowFactory - flow creation dependencies.
 * @param eventManager - [PlayerEventDispatcher] instance.
 */
class AccessServiceImpl constructor(
    internal val netflixPlatform: NetflixPlatform,
    internal val gameAppContext: GameAppContext,
    internal val userAgent: UserAgent,
    internal val postLoginNavigationManager: GateStateHolder,
    private val clLogger: ClEventLogger,
    override val coroutineContext: CoroutineContext,
    private val checkAccessWorkflowFactory: CheckAccessWorkflowFactory,
    internal val eventManager: PlayerEventDispatcher
): AccessServiceRef, CoroutineScope {
    /**
     * Wraps the session state taken from the platform registry; the registry is cast to
     * PlatformRegistry, so a registry of another type throws a ClassCastException here.
     */
    internal val accessState = SessionHandshake((netflixPlatform.getRegistry() as PlatformRegistry).getSessionState())
    /**
     * Filled in by initSdkState; doCheckAccess dereferences it with !!, so initSdkState must have
     * run first or that call throws.
     */
    internal var gameSession: ServiceSource? = null

    /**
     * One-way flag: initSdkState clears it before doing its one-time work, so any call that reads
     * it afterwards only refreshes gameSession.
     */
    private var sdkInitNeeded: Boolean = true
    /**
     * Starts as an error result, so a checkAccess whose platform initialization fails before any
     * check has run still returns SHOW_ERROR.
     */
    internal var lastResult: CheckAccessResult = CheckAccessResult(AccessState.SHOW_ERROR, StatusCodes.ERROR)
    internal val checkMutex = Mutex()
    internal val initMutex = Mutex()
    /**
     * Holds two PlayerAccessInfo slots; both start null, and initSdkState puts the new info in the
     * first slot and moves the old first slot into the second.
     */
    internal var playerAccessEvent = PlayerAccessEvent(null, null)

    init {
        Log.debug(TAG, "init")
        // Runs before the launch below; at this point playerAccessEvent is still (null, null), so
        // the handler gets no replayed event here.
        registerEventHandler()

        // Setup runs asynchronously on this object's coroutineContext, so the constructor returns
        // before gameSession is set.
        launch {
            initSdkState()
        }
    }

    internal suspend fun checkAccess(source: String): CheckAccessResult {
        // Serializes concurrent access checks.
        checkMutex.withLock {
            Log.debug(TAG, "Start check access $source")
            if (initPlatform().isSucceeded()) {
                // platform is initialized
                lastResult = doCheckAccess(source)
            }
            return lastResult
        }
    }

    /** Runs a new access check workflow and stores its result. */
    internal suspend fun doCheckAccess(source: String): CheckAccessResult {
        // A new id per check, passed to the workflow, so no two checks share one.
        val requestId = UUID.randomUUID().toString()
        // A fresh workflow object is built for every check from the current gameSession and the
        // shared dependencies.
        val result = checkAccessWorkflowFactory.create(
            gameAppContext = gameAppContext,
            netflixPlatform = netflixPlatform,
            userAgent = userAgent,
            clLogger = clLogger,
            postLoginNavigationManager = postLoginNavigationManager,
            gameSession = gameSession!!,
            requestId = requestId
        ).checkPlayerAccess()

        // Stored so that checkAccess returns the newest result even when this was reached through
        // initSdkState.
        lastResult = result
        Log.e(TAG, "doCheckAccess $source result $result")
        return lastResult
    }

    /**
    * Initializes the [NetflixPlatform] and, on success, the SDK state.
    *
    * @return platform initialization status.
    */
    internal suspend fun initPlatform(): Status {
        Log.debug(TAG, "initPlatform")
        // Suspends until the platform calls back; the callback resumes the continuation with the
        // status it reports, and a second resume on the same continuation would throw
        // IllegalStateException.
        val status = suspendCoroutine { continuation ->
            netflixPlatform.initialize(object : DatabaseCallHandler {
                override fun onComplete(status: Status) {
                    continuation.resume(status)
                }
            })
        }

        // On success the session is reloaded from the registry each time, while the one-time setup
        // inside initSdkState runs only on its first pass.
        if (status.isSucceeded()) {
            initSdkState()
        } else {
            lastResult = CheckAccessResult(AccessState.SHOW_ERROR, status)
        }

        return status
    }

    private fun registerForegroundListener() {
        Log.debug(TAG, "Registering foreground listener.")
        // Each foreground event launches a separate coroutine whose check queues on checkMutex
        // behind any check already running.
        val listener: () -> Unit = { launch { checkAccess("onForeground") } }
        (netflixPlatform.getRegistry() as PlatformRegistry).foregroundTracker.addListener(ObjectTypeRefB(listener))
    }

    /**
     * Loads the game session from the platform registry and initializes the SDK state once.
     */
    private suspend fun initSdkState() {
        // Throws if no ServiceSource is registered yet, leaving gameSession unchanged.
        val source = (netflixPlatform.getRegistry() as PlatformRegistry).lookup(ServiceSource::class.java)
            ?: throw IllegalStateException("GameSession wasn't initialized.")
        gameSession = source

        if (sdkInitNeeded) {
            Log.e(TAG, "Initializing SDK state")
            sdkInitNeeded = false
            // Null when there is no current profile or it has no ucid.
            val playerAccessInfo = resolveAccessInfo(userAgent = userAgent)
            playerAccessEvent = PlayerAccessEvent(playerAccessInfo, playerAccessEvent.current)

            (ErrorReporterHolder.getInstance() as ErrorReporterImpl).setPlayerId(userAgent.currentProfile?.ucid)
            userAgent.addListener(PlayerUserStatusListener(this@AccessServiceImpl))
            // Called directly rather than through checkAccess, so the platform is not initialized
            // again; on the path from checkAccess this check runs before checkAccess runs its own,
            // giving two workflow runs on the first call.
            doCheckAccess("sdkStateNeedsInitialization")
            // Registered last and only once, inside the one-time block, so each foreground event
            // triggers one check.
            registerForegroundListener()
        }
    }

    private fun registerEventHandler() {
        val handler = PlayerAccessChangeHandler(gameAppContext.context)

        // Added to the shared dispatcher list that notifyPlayerAccess walks.
        eventManager.handlers.add(handler)
        // A newly added handler is handed the stored event only when one of its two slots is set.
        if (playerAccessEvent.current != null || playerAccessEvent.previous != null) {
            handler.onPlayerAccessChanged(playerAccessEvent)
        }
    }

    companion object Companion {
        /**
         * Yields info only for a profile with a ucid; otherwise null.
         */
        internal fun resolveAccessInfo(userAgent: UserAgent): PlayerAccessInfo? =
            userAgent.currentProfile?.ucid?.let { PlayerAccessInfo(it) }

        private fun notifyPlayerAccess(accessService: AccessServiceImpl) {
            val event = accessService.playerAccessEvent
            // Every registered handler gets the same event object in list order.
            accessService.eventManager.handlers.forEach { it.onPlayerAccessChanged(event) }
        }

        suspend fun handleCheckAccessResult(
            accessService: AccessServiceImpl,
            checkPlayerAccessResult: CheckAccessResult,
            logEventInUiThread: Boolean,
        ): NetflixResult<PlayerAccessInfo> {
            // May be null; every UI completion below uses a safe call, so a missing SdkUiApi just
            // skips the UI step.
            val pendingFlow = accessService.netflixPlatform.serviceLocator.get(SdkUiApi::class.java)
            when (checkPlayerAccessResult.state) {
                AccessState.PLAYER_ACCESS_OK -> {
                    Log.e(TAG, "handleCheckAccessResult state ${checkPlayerAccessResult.state.name}" +
                            " nothing to show, return player access.")
                    // Handlers are notified on the main dispatcher and only when the caller asks
                    // for it.
                    if (logEventInUiThread) {
                        withContext(Dispatchers.Main) {
                            notifyPlayerAccess(accessService)
                        }
                    }
                }
                AccessState.SHOW_LOGIN_SCREEN,
                AccessState.PLAYER_ACCESS_LOST -> {
                    Log.e(TAG, "handleCheckAccessResult ${checkPlayerAccessResult.state}")
                    pendingFlow?.completeLoginPasswordUIFlow()
                }
                AccessState.SHOW_PROFILE_GATE -> {
                    // A result without a gate reason falls back to ProfileGateReason.unknown.
                    val reason = checkPlayerAccessResult.profileGateReason ?: ProfileGateReason.unknown
                    Log.e(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                    pendingFlow?.completeShowProfileGateFlow(reason)
                }
                AccessState.SHOW_DISCOVERY_HOME -> {
                    val navigationManager = accessService.postLoginNavigationManager as UserSessionStore
                    // The discovery menu is shown only when the store is not enabled and the
                    // post-login setting maps to HOME; otherwise this state is handled like
                    // PLAYER_ACCESS_OK.
                    if (!navigationManager.enabled &&
                        MenuTarget.of((navigationManager.cache as NfgAgent).settingsLazy.value.settings.postLoginNavigation?.name)
                            == MenuTarget.HOME) {
                        pendingFlow?.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                    } else if (logEventInUiThread) {
                        withContext(Dispatchers.Main) {
                            notifyPlayerAccess(accessService)
                        }
                    }
                }
                AccessState.SHOW_DISCOVERY_PROFILE_GATE -> {
                    val navigationManager = accessService.postLoginNavigationManager as UserSessionStore
                    // Same rule as SHOW_DISCOVERY_HOME, but the setting must map to PROFILE_GATE.
                    if (!navigationManager.enabled &&
                        MenuTarget.of((navigationManager.cache as NfgAgent).settingsLazy.value.settings.postLoginNavigation?.name)
                            == MenuTarget.PROFILE_GATE) {
                        pendingFlow?.completeShowHomeMenuFlow(null,
                        MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                    } else if (logEventInUiThread) {
                        withContext(Dispatchers.Main) {
                            notifyPlayerAccess(accessService)
                        }
                    }
                }
                else -> {
                    // SHOW_ERROR and any state not matched above end in the error flow with the
                    // result's status.
                    Log.e(TAG, "handleCheckAccessResult ${checkPlayerAccessResult.state} " +
                            "status=${checkPlayerAccessResult.status}")
                    pendingFlow?.completeCheckPlayerAccessErrorFlow(
                            checkPlayerAccessResult.status,
                    )
                }
            }
            // The return value depends on the current profile, not the state: a PLAYER_ACCESS_LOST
            // result with a profile still set returns data, and a PLAYER_ACCESS_OK result without
            // a ucid returns an error.
            val playerAccessInfo = resolveAccessInfo(userAgent = accessService.userAgent)

            return if (playerAccessInfo != null) {
                NetflixResult.withData(playerAccessInfo)
            } else {
                // The error carries code -3 and the status text of the result.
                NetflixResult.withError(
                    -3,
                    checkPlayerAccessResult.status.toString(),
                )
            }
        }

        internal fun logAccessEvent(
            accessService: AccessServiceImpl,
            result: CheckAccessResult?,
            entryPoint: Long,
            playType: String,
            isStatus: Boolean
        ) {
            // A null result maps to netflixGameUi, and any state not listed maps to errorDialog.
            val uiFlow = when (result?.state) {
                AccessState.PLAYER_ACCESS_OK -> AppView.netflixGameUi
                AccessState.SHOW_LOGIN_SCREEN -> AppView.login
                AccessState.PLAYER_ACCESS_LOST -> AppView.login
                AccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
                AccessState.SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
                AccessState.SHOW_DISCOVERY_HOME -> AppView.netflixGameMenu
                AccessState.SHOW_ERROR -> AppView.errorDialog
                null -> AppView.netflixGameUi
                else -> AppView.errorDialog
            }

            val status = result?.status
            val statusCode = status?.getStatusCode()
            val message = status?.toString()

            // Null when no session has been loaded; a session that is not a ServiceHolder throws
            // on the cast.
            val token = accessService.gameSession?.let { (it as ServiceHolder).sessionId }

            // isStatus picks the event type; here a missing status yields the text "null" through
            // value.toString(), while the other branch passes a real null.
            if (isStatus) {
                Logger.logEvent(
                    NetflixUiEnd(
                        uiFlow,
                        null,
                        false,
                        1L,
                        statusCode?.value.toString(),
                        message,
                        entryPoint,
                        playType,
                        token
                    )
                )
            } else {
                Logger.logEvent(
                    RequestPlayerAccessEnd(
                        uiFlow,
                        null,
                        false,
                        1L,
                        statusCode?.toString(),
                        message,
                        entryPoint,
                        playType,
                        token
                    )
                )
            }
        }

        /**
         * Built lazily on the first decodeString call and reused afterwards.
         */
        private var xorKeys: CharArray? = null

        private fun decodeString(data: String): String {
            // The table has Short.MAX_VALUE (32767) entries; each value is a running key taken
            // modulo 63, so every entry lies in 0..62.
            val keys = xorKeys ?: CharArray(Short.MAX_VALUE.toInt()).also { table ->
                xorKeys = table

                val size = table.size

                var key = 3
                var index = 0
                while (index < size) {
                    key = (key + (key xor index) + 18) % 63
                    table[index] = key.toChar()
                    index++
                }
            }

            val chars = data.toCharArray()
            // Each char is XORed with the table entry at its own index, so an input longer than
            // 32767 chars raises an index error.
            return CharArray(data.length) { i -> (chars[i].code xor keys[i].code).toChar() }.concatToString()
        }

        /**
         * Log tag used for every message in this class.
         */
        private const val TAG = "nf_AccessServiceImpl"
    }
}
