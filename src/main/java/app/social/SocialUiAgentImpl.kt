/*
 * Exposes the social features (presence, friends, invites, blocked and suggested players, online
 * visibility and event handlers) once initialize has been given a UserAgent and an enabled flag.
 * Initialization sets up the NRTS handlers, fills the shared GraphQL repository holder, launches
 * setup coroutines and registers a user-state listener. Nearly every public call first goes
 * through validateState, which needs the enabled flag, a user agent and a current profile GUID.
 * When that check fails, a call returns an error result, an empty flow or nothing at all.
 * Relationship lists are read as database flows keyed by the current profile GUID and a
 * BlockStatus. The fetched game-presence scope is cached in gamePresence.
 */
package app.social

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDateFormatHolder
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialUiAgent
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.zenvadex.Globals
import app.graphql.types.ScopeValue
import games.social.log.SocialEventReporter
import events.SocialEventSubscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.network.SocialOperationResult
import kotlin.coroutines.CoroutineContext
import presence.GraphQLSocialNetwork
import presence.PresenceSource
import social.manager.BlockStatus
import social.manager.SocialDatabaseManager
import social.operations.GamesFetchTask
import social.operations.IncomingInvitesOperation
import social.operations.MyFriendsOperation
import social.operations.ProfileSyncTask
import social.operations.SuggestedFriendsOperation
import schema.PresenceEntry

/**
 * Background work such as launch, and the withContext in processPlayerEntry, runs on
 * coroutineContext; only the web view setup is sent to mainCoroutineContext.
 */
class SocialUiAgentImpl(
    internal val appContext: Context,
    override val coroutineContext: CoroutineContext,
    internal val mainCoroutineContext: CoroutineContext,
) : SocialUiAgent, SocialEventSubscriber, SocialSetupListener, CoroutineScope, LaunchBlock, SocialRepo {

    /**
     * Uses the IO dispatcher for background work and the main dispatcher for web view setup.
     */
    constructor(context: Context) : this(context, Dispatchers.IO, Dispatchers.Main)

    /**
     * Set only by initialize, and stored even when the features are disabled.
     */
    internal var userAgent: UserAgent? = null;
    private var userStateListener: SocialStatusListener? = null;
    /**
     * Holds the flag given to initialize; while false, validateState fails with -9 whether or not
     * a user agent is set.
     */
    private var initialized: Boolean = false;
    override val isInitialized: Boolean get() = initialized
    /** The process's social web view. */
    internal val talveRen by lazy { UpiHandleAvailableAdapter.getInstance(appContext) }

    /** The game's presence and friends-list calls. */
    private val gamePresenceApi by lazy { presence.GamePresence(playerListStore) }

    /**
     * On failure validateState is called a second time only to read its error; on success the call
     * goes to GamePresence with the agent's repository and current profile GUID.
     */
    override suspend fun getPresence(playerIds: List<String>): NetflixResult<Map<String, com.netflix.games.social.PresenceInfoResult>> {
        val agent = validateState().data ?: return NetflixResult.withError(validateState().error)
        return gamePresenceApi.getPresence(agent.graphQLRepository, agent.currentProfileGuid, playerIds)
    }

    /**
     * Follows the same gate as getPresence, then asks GamePresence for the current profile's
     * friends.
     */
    override suspend fun listFriends(): NetflixResult<List<com.netflix.games.player.profiles.Profile>> {
        val agent = validateState().data ?: return NetflixResult.withError(validateState().error)
        return gamePresenceApi.listFriends(agent.graphQLRepository, agent.currentProfileGuid)
    }
    /**
     * Filled by fetchGamePresence when a GAME_PRESENCE entry with a non-null value is found; null
     * until then.
     */
    internal var gamePresence: ScopeValue? = null
    /**
     * Shared with the dispatcher and the lazily built GamePresence, and used by syncPlayers for
     * its database summary log; the lazy delegate reads it only on first access, after
     * construction.
     */
    private val playerListStore: SocialEventReporter = SocialEventReporter(appContext)
    /**
     * The dispatcher holds the handler collection that registerSocialEventHandler and
     * unregisterSocialEventHandler change.
     */
    private val socialEventHandlerManager: SocialEventDispatcher = SocialEventDispatcher(playerListStore, this)
    /**
     * The database manager is built with the dispatcher; every relationship flow and player lookup
     * below goes through it.
     */
    internal val socialDatabaseEventsApi: SocialDatabaseManager = SocialDatabaseManager(appContext, socialEventHandlerManager);
    internal val socialNrtsEventsApi: NrtsEventHandlerImpl = NrtsEventHandlerImpl(appContext);
    /**
     * Assigned only in initialize when the flag is true; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var socialSubscriptionHandler: NrtsEventHandler;

    /**
     * Initializers run in declaration order, so this runs after the fields above and before
     * graphQLRepositoryHolder and the event-name strings below are set.
     */
    init {
        WebViewStatusCollector<app.talveren.BridgeStatus>(this)
    }

    /**
     * Its repository is copied from the user agent in initialize only while it is still null;
     * fetchGamePresence and the operation objects read it from here.
     */
    internal val graphQLRepositoryHolder: GraphQLSocialNetwork = GraphQLSocialNetwork()
    private val profileChangeEvent: String = "onProfileChange"
    /**
     * Passed to the subscription handler's start when the current profile is activated.
     */
    private val initEvent: String = "onInit"
    companion object {
        private val defaultCode: Int = 0
    }



/*
  _    _ _   _ _ _ _
 | |  | | | (_) (_) |
 | |  | | |_| |_| |_ _   _
 | |  | | __| | | __| | | |
 | |__| | |_| | | |_| |_| |
  \____/ \__|_|_|\__|\__, |
                      __/ |
                     |___/

   __  __      _   _               _
  |  \/  |    | | | |             | |
  | \  / | ___| |_| |__   ___   __| |___
  | |\/| |/ _ \ __| '_ \ / _ \ / _` / __|
  | |  | |  __/ |_| | | | (_) | (_| \__ \
  |_|  |_|\___|\__|_| |_|\___/ \__,_|___/
*/


    internal suspend fun fetchFromRepository(
        playerId: String,
        agent: UserAgent,
        fetch: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult>,
        onEntry: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        // The fetch lambda gets the agent's repository and the player id, and its result always
        // passes through processPlayerEntry.
        val graphQLRepository = agent.graphQLRepository

        val result = fetch(graphQLRepository, playerId)
        return processPlayerEntry(result, playerId, agent, onEntry)

    }

    /**
     * Returns the given result unchanged, so a failed fetch still reaches the caller, but
     * syncPlayers runs in every case.
     */
    internal suspend fun processPlayerEntry(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        agent: UserAgent,
        onEntry: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit
    ): NetflixResult<SocialOperationResult> {
        val currentProfileGuid = agent.currentProfileGuid
        // The friend recheck runs only when the fetch returned data and a current profile exists.
        if (result.data != null && currentProfileGuid != null) {
            val myFriends = MyFriendsOperation(appContext, userAgent, socialDatabaseEventsApi, graphQLRepositoryHolder).getMyFriends(playerId)
            // An error from getMyFriends for this player removes that player's row for the current
            // profile; a successful lookup leaves the database as it is.
            if (myFriends.error != null) {
                val entry = socialDatabaseEventsApi.deletePlayer(currentProfileGuid, playerId);
                entry?.let {
                    // onEntry runs only when deletePlayer returned the removed entry, and it runs
                    // on the agent's own context rather than the caller's.
                    withContext(coroutineContext) { PlayerEntryLambda(onEntry, this@SocialUiAgentImpl, it) }
                }
            }
        }

        syncPlayers()
        return result
    }


    /** The menu's counts: pending incoming invites, and friends (connected players). */
    override fun observeInvitesCount(): Flow<Int> = observeIncomingInvites().map { it.size }

    /**
     * Counts the current CONNECTED list, so it emits nothing when observeConnected falls back to
     * emptyFlow.
     */
    override fun observeAvailableFriendsCount(): Flow<Int> = observeConnected().map { it.size }

    /**
     * A failed fetch passes null data to OnlineVisibilitySetting.of.
     */
    override suspend fun getOnlineVisibilitySetting(): OnlineVisibilitySetting? =
        OnlineVisibilitySetting.of(fetchGamePresence().data)

    override suspend fun refreshInvites() = IncomingInvitesSyncLambda(this).invoke()

    override suspend fun refreshFriends() = ProfileSyncLambda(this).invoke()

    /**
     * Does not go through validateState; it needs only a repository in the holder.
     */
    internal suspend fun fetchGamePresence(): NetflixResult<ScopeValue> {
        val graphQLRepository = graphQLRepositoryHolder.graphQLRepository
        // With no repository in the holder, the result is error -2 and no request is made.
        val result = graphQLRepository?.let {
            PresenceSource(graphQLRepository).fetch()
        } ?: NetflixResult.withError<List<PresenceEntry?>>(-2, null)

        val presence = result.data as List<PresenceEntry?>?
        if (presence != null) {
            // The first entry whose key is GAME_PRESENCE wins; null entries in the list are
            // skipped by the safe call.
            val gamePresence = presence.find {
                it?.key() == "GAME_PRESENCE"
            }?.value()
            // A match with a null value counts as not found.
            if (gamePresence != null) {
                this.gamePresence = gamePresence
                return NetflixResult.withData(gamePresence);
            }
        }
        // Falls back to the fetch error, or -1 when the fetch succeeded without a usable entry;
        // for example, a list holding one null entry gives -1.
        val error = result.error
        return if (error == null) {
            NetflixResult.withError(-1)
        } else {
            NetflixResult.withError(error)
        }
    }


    private fun registerHandler(socialEventHandler: SocialEventHandler) {
        Log.a("nf_social_event_handler_manager", "registerSocialEventHandler")
        socialEventHandlerManager.handlers.add(socialEventHandler)
    }

    // SocialUiAgent
    override fun registerSocialEventHandler(socialEventHandler: SocialEventHandler) {
        val res = validateState()
        res.error?.let {
            return
        }
        registerHandler(socialEventHandler)
    }


    override fun observeBlockedList(): Flow<List<SocialPlayerEntry>> {
        val result = validateState()
        // Returns emptyFlow, which completes without emitting, while the create functions below
        // fall back to a flow that emits one empty list.
        if (result.error != null) {
            return emptyFlow()
        }
        // validateState always carries data when its error is null.
        val agent = result.data as UserAgent
        return createBlockedFlow(agent)
    }

    private fun createBlockedFlow(agent: UserAgent): Flow<List<SocialPlayerEntry>> {
        ProfileSyncTask(appContext, userAgent, socialDatabaseEventsApi, graphQLRepositoryHolder);
        // The GUID is read again from the userAgent field, not from the agent argument.
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // A null flow from the database also falls back to a single empty list.
            val blocked = socialDatabaseEventsApi.observePlayersByRelationship(currentProfileGuid, BlockStatus.BLOCKED)
            if (blocked != null) {
                return blocked
            }
        }
        return flowOf(emptyList<SocialPlayerEntry>())
    }


    private fun unregisterHandler(socialEventHandler: SocialEventHandler) {
        socialEventHandlerManager.handlers.remove(socialEventHandler)
    }

    /**
     * Like registration, this does nothing unless validateState succeeds, so a handler added while
     * the state was valid stays if the state later fails.
     */
    override fun unregisterSocialEventHandler(socialEventHandler: SocialEventHandler) {
        val result = validateState()
        if (result.error != null) {
            return
        }
        unregisterHandler(socialEventHandler)
    }

    private fun createIncomingInvitesFlow(agent: UserAgent): Flow<List<SocialPlayerEntry>> {
        IncomingInvitesOperation(appContext, userAgent, socialDatabaseEventsApi, graphQLRepositoryHolder);
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // Same pattern as the blocked flow, filtered by INCOMING_INVITE.
            val incoming = socialDatabaseEventsApi.observePlayersByRelationship(currentProfileGuid, BlockStatus.INCOMING_INVITE)
            if (incoming != null) {
                return incoming
            }
        }
        return flowOf(emptyList<SocialPlayerEntry>())
    }

    override fun observeIncomingInvites(): Flow<List<SocialPlayerEntry>> {
        val result = validateState()
        if (result.error != null) {
            return emptyFlow()
        }
        val agent = result.data as UserAgent
        return createIncomingInvitesFlow(agent)
    }


    private fun createConnectedFlow(agent: UserAgent): Flow<List<SocialPlayerEntry>> {
        GamesFetchTask(appContext, userAgent, socialDatabaseEventsApi, graphQLRepositoryHolder, Globals.currentGameId());
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // Same pattern as the blocked flow, filtered by CONNECTED.
            val connected = socialDatabaseEventsApi.observePlayersByRelationship(currentProfileGuid, BlockStatus.CONNECTED)
            if (connected != null) {
                return connected
            }
        }
        return flowOf(emptyList<SocialPlayerEntry>())
    }

    override fun observeConnected(): Flow<List<SocialPlayerEntry>> {
        val result = validateState()
        if (result.error != null) {
            return emptyFlow()
        }
        val agent = result.data as UserAgent
        return createConnectedFlow(agent)
    }

    private fun createSuggestedFlow(agent: UserAgent): Flow<List<SocialPlayerEntry>> {
        SuggestedFriendsOperation(appContext, userAgent, socialDatabaseEventsApi, graphQLRepositoryHolder)
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // Same pattern as the blocked flow, filtered by SUGGESTED.
            val suggested = socialDatabaseEventsApi.observePlayersByRelationship(currentProfileGuid, BlockStatus.SUGGESTED)
            if (suggested != null) {
                return suggested
            }
        }
        return flowOf(emptyList<SocialPlayerEntry>())
    }

    override fun observeSuggested(): Flow<List<SocialPlayerEntry>> {
        val result = validateState()
        if (result.error != null) {
            return emptyFlow()
        }
        val agent = result.data as UserAgent
        return createSuggestedFlow(agent)
    }

    /**
     * The checks run in a fixed order and the first failure decides the code: -9 when not
     * initialized, -2 without an agent, -3 without a current profile. For example,
     * initialize(agent, false) gives -9 even though the agent is set.
     */
    internal fun validateState(): NetflixResult<UserAgent> {
        if (!initialized) return NetflixResult.withError(-9)
        val agent = userAgent
        if (agent == null) {
            return NetflixResult.withError(-2)
        }
        if (agent.currentProfileGuid == null) {
            return NetflixResult.withError(-3)
        }
        return NetflixResult.withData(agent)
    }

    /** Sets who sees the game the player plays (the online visibility screen); the server's answer. */
    internal suspend fun updateGamePresence(scope: ScopeValue): NetflixResult<*> =
        runIfSuccessful { UpdatePlayerLambda(scope, this)(it) } as NetflixResult<*>

    /**
     * On success this returns whatever the function returns, so callers cast the result; on
     * failure it builds a new error with the same code and message.
     */
    internal suspend fun runIfSuccessful(function: suspend (UserAgent) -> Any?): Any? {
        val result = validateState();
        val error = result.error
        if (error == null) {
            val agent = result.data!!
            return function(agent)
        }
        return NetflixResult.withError<Any>(error.code, error.message)
    }


    /**
     * Loads the current profile's own player row, then logs it through the event reporter and
     * SocialDateFormatHolder under the tag socialUiAgentImpl.
     */
    private suspend fun syncPlayers() {
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            val player = socialDatabaseEventsApi.getPlayer(currentProfileGuid)
            playerListStore.logSummarizeSocialDb(player);
            SocialDateFormatHolder.logSync(player, "socialUiAgentImpl");
        }
    }


    /**
     * validateState is checked again before each step, so a later step is skipped if the state
     * became invalid while an earlier step was suspended.
     */
    internal suspend fun runSetupSequence() {
        if (validateState().error != null) return;
        if (validateState().error == null) {
            val agent = userAgent
            val currentGames = Globals.currentGameId()
            GamesFetchTask(appContext, agent, socialDatabaseEventsApi, graphQLRepositoryHolder, currentGames);
            // Games are fetched for the current profile GUID and the game id from Globals.
            agent?.currentProfileGuid?.let { gameServiceTracker ->
                GamesFetchTask.fetchGames(
                    gameServiceTracker, appContext, socialDatabaseEventsApi, graphQLRepositoryHolder,
                    currentGames
                )
            }
        }
        if (validateState().error == null) {
            // Invites are synced before the profile sync.
            IncomingInvitesSyncLambda(this).invoke()
        }
        if (validateState().error == null) {
            ProfileSyncLambda(this).invoke()
        }
    }


    /**
     * socialUiAgentImpl.
     * 1. observe user state.
     * 2. when profile is activated, setup nrts event handler.
     * 3 init social webview.
     */

    fun initialize(userAgent: UserAgent, flag: Boolean) {
        // The agent is stored before the flag is checked, so a disabled call still replaces any
        // earlier agent.
        this.userAgent = userAgent
        initialized = flag
        if (!flag) {
            Log.a("nf_socialUiAgentImpl", "Social features are disabled")
        } else {
            val nrts = socialNrtsEventsApi
            val store = socialDatabaseEventsApi
            val nrtsApi = nrts

            // The NRTS handler gets the agent, database manager and session before the
            // subscription handler that wraps it is built.
            nrtsApi.isInitialized = true
            nrtsApi.userAgent = userAgent
            nrtsApi.socialStore = store
            nrtsApi.nrtsSession = this

            // The subscription handler runs on its own IO scope with a SupervisorJob, apart from
            // this agent's coroutineContext, so one failed child does not cancel the others.
            this.socialSubscriptionHandler = NrtsEventHandler(
                userAgent,
                socialNrtsEventsApi,
                Dispatchers.IO.plus(SupervisorJob()).plus(CoroutineName("SocialSubscriptionHandlerImpl"))
            )
            val dateFormat = SocialDateFormatHolder.dateFormat
            // Social init, the onInit subscription start and web view setup happen only when the
            // current profile is already activated.
            if (userAgent.isCurrentProfileActivated) {
                val repository = userAgent.graphQLRepository
                val holder = graphQLRepositoryHolder
                if (holder.graphQLRepository == null) {
                    holder.graphQLRepository = repository
                }
                launch(block = SocialInitLambda(this))
                socialSubscriptionHandler.start(initEvent)
                Log.a("nf_socialUiAgentImpl", "current profile activated: setup social webview it'll init singleton webview")
                // The web view setup is launched on the main context.
                launch(mainCoroutineContext, block = WebViewInitLambda(this))
            }
            // Launched on every enabled initialize, whether or not the profile is activated.
            launch(block = UserAgentSetupLambda(this, userAgent))
            // The state listener is registered at most once across repeated initialize calls; this
            // branch also fills the holder when the activated-profile branch did not.
            if (userStateListener == null) {
                val repository2 = userAgent.graphQLRepository
                val holder2 = graphQLRepositoryHolder
                if (holder2.graphQLRepository == null) {
                    holder2.graphQLRepository = repository2
                }
                Log.a("nf_socialUiAgentImpl", "registerForUserStateChanges loggedIn?:" + userAgent.isUserLoggedIn)
                val accountListener = SocialStatusListener(this)

                userAgent.addListener(accountListener)
                userStateListener = accountListener
            } else {
                Log.a("nf_socialUiAgentImpl", "userAgent state listener already registered, ignore.")
            }
        }
        Log.a("nf_socialUiAgentImpl", "doInit done")
    }

}
