/*
 * Manages the achievements feature for the signed-in user. doInit stores the user agent and gives
 * its GraphQL repository to the network data source. If a profile is logged in, it launches a
 * refresh on this scope; otherwise it registers a user-state listener and waits. The refresh sets
 * achievementState availability from the local database before and after the shared refresher
 * runs, then calls toEnable once achievements exist. The registered flag and the nullable listener
 * fields are shared state, so each listener is attached at most once across doInit and toEnable.
 */
package app.achievement

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import achievements.AchievementRefresherHolder
import achievements.filter.AchievementAgent
import achievements2.AchievementRepositoryImpl
import app.achievements.db.AchievementDatabase2
import app.core.Defaults
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.achievement.logging.AchievementCallback as AchievementClLogger
import state.AchievementAvailability
import state.AchievementState

class AchievementUiAgentImpl(
    private val context: Context,
    private val achievementCl: AchievementClLogger,
    override val coroutineContext: CoroutineContext
) : AchievementAgent, CoroutineScope {
    /**
     * Convenience constructor that uses a fresh logger and the IO dispatcher, so every coroutine
     * started through launch runs off the main thread.
     */
    constructor(context: Context) : this(
        context,
        AchievementClLogger(),
        Dispatchers.IO + CoroutineName("AchievementUiAgentImpl")
    )

    /**
     * Local store of achievement stats, handed to the refresher and queried for availability and
     * per-profile stats.
     */
    val statRepository: AchievementDatabase2 = AchievementDatabase2(context)
    /**
     * Its repository is assigned in doInit before any refresh is launched, so the refresher sees a
     * populated data source.
     */
    private val graphQlDataSource: AchievementRepositoryImpl = AchievementRepositoryImpl(achievementCl)
    private val timeout = 20000
    /**
     * Elapsed-realtime baseline, reset when the network callback is registered.
     */
    private var lastNetworkCheckTime: Long = Defaults.instance.elapsedRealtime()

    /**
     * Publicly available state
     */
    val achievementState: AchievementState = AchievementState()

    /**
     * Track whether we are already enabled.
     */
    private var registered = false
    /**
     * Track current user state
     */
    private var userAgent: UserAgent? = null
    /**
     * User state listener, registered at most once.
     */
    private var userStateListener: AchievementUserListener? = null
    /**
     * Network callback, registered at most once.
     */
    private var networkCallback: AchievementNetworkCallback? = null

    /**
     * Clean up achievements for deleted profiles from the old account
     */
    private suspend fun cleanupAchievementsFromOldAccount(userAgent: UserAgent) {
        Log.a(TAG, "cleanupAchievementsFromOldAccount")
        // With no profile list, the method returns before touching the database.
        val currentProfiles = userAgent.allProfiles ?: return

        // Get set of all current profile GUIDs from the user agent
        val currentProfileGuids = currentProfiles.map { it.profileGuid }.toSet()

        // Get all profile GUIDs from database
        val archiverProfileGuids = statRepository.getAllProfileGuids()
        val statsToDelete = mutableListOf<AchievementStats>()
        // Delete stats for profiles that no longer exist
        for (profileGuid in archiverProfileGuids) {
            // Example: the database holds profiles A and B and the account now has only A, so B's
            // stats are logged and queued for deletion.
            if (!currentProfileGuids.contains(profileGuid)) {
                val stats = statRepository.getStatsForProfile(profileGuid)
                Log.a(TAG, "Deleting ${stats.size} stat entries for profile $profileGuid")
                achievementCl.logDeletedStats(stats)
                statsToDelete.addAll(stats)
            }
        }

        // Returns early so deleteStats is never called with an empty list.
        if (statsToDelete.isEmpty()) {
            Log.a(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }
        // All stale profiles are removed in one batched call after collection.
        statRepository.deleteStats(statsToDelete)
        Log.a(TAG, "cleanupAchievementsFromOldAccount: deleted ${statsToDelete.size} stats")
    }

    private suspend fun refreshAndCheckToEnable(userAgent: UserAgent) {
        // Checked before the network refresh so cached achievements mark the feature available
        // without waiting for the network.
        val initialAchievementsPresent = statRepository.areAchievementsPresent()
        if (initialAchievementsPresent &&
            achievementState.availability != AchievementAvailability.AVAILABLE) {
            achievementState.availability = AchievementAvailability.AVAILABLE
        }

        // Trigger event sending in background
        Log.a(
            TAG,
            "refreshAndCheckToEnable: trySendEventsInBackground " +
                " profile: ${userAgent.currentProfileGuid} "
        )

        // Each refresh gets a new random id from generateId to tag this run.
        AchievementRefresherHolder.refresher.refreshAchievements(
            currentProfileGuid = userAgent.currentProfileGuid,
            context = context,
            databaseManager = statRepository,
            achievementNetwork = graphQlDataSource,
            achievementCl = achievementCl,
            requestUuid = AchievementUtil.generateId()
        )

        val achievementsPresent = statRepository.areAchievementsPresent()
        // Availability is never downgraded here once AVAILABLE. Otherwise it follows the
        // post-refresh check, e.g. absent before and present after gives AVAILABLE.
        if (achievementState.availability != AchievementAvailability.AVAILABLE) {
            achievementState.availability =
                if (achievementsPresent) AchievementAvailability.AVAILABLE else AchievementAvailability.NOT_AVAILABLE
        }

        // The registered flag keeps later refreshes from re-running toEnable.
        if (achievementsPresent && !registered) {
            toEnable(userAgent)
        }
    }

    private suspend fun toEnable(userAgent: UserAgent) {
        // Set first, so a later refresh skips enabling even while this method is still running.
        registered = true

        // Register for user state changes
        if (userStateListener == null) {
            // The listener may already exist from doInit's logged-out path, in which case it is
            // reused.
            Log.a(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            val listener = AchievementUserListener(this, userAgent)
            userAgent.addListener(listener)
            userStateListener = listener
        } else {
            Log.a(
                TAG,
                "userAgent state listener already registered, ignore."
            )
        }

        // Access the achievement API of the games SDK
        NetflixGames.getInstance().achievementApi

        // Setup network listener
        if (networkCallback == null) {
            Log.a(TAG, "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn}, areAchievementsPresent: ${achievementState.availability == AchievementAvailability.AVAILABLE}")
            // The baseline is reset at the moment network monitoring starts.
            lastNetworkCheckTime = SystemClock.elapsedRealtime()
            val callback = AchievementNetworkCallback(this, userAgent)
            networkCallback = callback
            // Matches networks with internet capability over either Wi-Fi or cellular transport.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            val cm = context.getSystemService(ConnectivityManager::class.java)
            // networkCallback is assigned before this call, so this block runs at most once even
            // when the system service is null.
            cm?.registerNetworkCallback(request, callback)
        }

        clearProfileAchievements(userAgent.currentProfileGuid, statRepository, achievementCl)

        Log.a(TAG, "toEnable done, areAchievementsPresent: ${achievementState.availability == AchievementAvailability.AVAILABLE}")
    }

    /**
     * Reads the profile's stats and passes them to logDeletedStats; the repository itself is not
     * modified here.
     */
    private suspend fun clearProfileAchievements(
        profileGuid: String?,
        statRepository: AchievementDatabase2,
        achievementClient: AchievementClLogger,
    ) {
        // A null profile guid skips both the read and the logging.
        profileGuid?.let {
            val stats = statRepository.getStatsForProfile(it)
            achievementClient.logDeletedStats(stats)
        }
    }

    /**
     * Initialize the client with a provided user agent.
     */
    fun doInit(userAgent: UserAgent) {
        this.userAgent = userAgent
        // Assigned before the launch below so the data source is ready when the refresh runs.
        graphQlDataSource.repository = userAgent.graphQLRepository

        // A refresh needs both a logged-in user and a current profile; otherwise the listener
        // waits for a state change.
        if (userAgent.isUserLoggedIn && (userAgent.currentProfileGuid != null)) {
            launch { refreshAndCheckToEnable(userAgent) }
        } else {
            if (userStateListener == null) {
                Log.a(
                    TAG,
                    "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}"
                )
                val listener = AchievementUserListener(this, userAgent)
                userAgent.addListener(listener)
                userStateListener = listener
            } else {
                Log.a(
                    TAG,
                    "userAgent state listener already registered, ignore."
                )
            }
        }

        // The refresh runs asynchronously, so this logs availability as it stood before the
        // launched refresh finishes.
        Log.a(TAG, "doInit done, areAchievementsPresent: ${achievementState.availability == AchievementAvailability.AVAILABLE}")
    }

    companion object {
        private val TAG: String = "nf_achievementUiAgent"
    }
}
