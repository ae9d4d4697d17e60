package app.identity.autohandle

import android.content.Context
import app.auth.login.ServiceHolder
import app.auth.login.ServiceSource
import app.identity.IdentitySetHandleRequest as FetchAutoHandleRequest
import app.identity.SetHandleResult
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.ngpStore
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.ProfileFeatureFlags
import app.deviceid3.FeatureFlagsResponseHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AutoHandleAgentImpl @JvmOverloads constructor(
    val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.Default + CoroutineName("AutoHandleAgentImpl")
) : AutoHandleAgent, CoroutineScope {
    /**
     * Feature flags per profile; setTooltipForProfile adds or updates entries here, and
     * suggestHandleTooltipShown writes the whole list to the ngp store.
     */
    var profileFlags: MutableList<ProfileFeatureFlags> = mutableListOf()

    lateinit var gameSession: ServiceSource
    lateinit var autoHandlesServedStorage: AutoHandleStorage
    lateinit var userAgent: UserAgent
    var handleFlagsSource: ProfileChangeListener? = null

    internal val storageMutex = Mutex()

    /**
     * Asks the ngp store to read its feature flags and passes the response to a
     * FeatureFlagsListener bound to this agent; nothing happens if the platform, service locator
     * or store is null.
     */
    fun loadFeatureFlags() {
        val listener = FeatureFlagsListener(this)
        NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.ngpStore?.readFeatureFlagsStore(
            FeatureFlagsResponseHandler(
                listener
            )
        )
    }

    /**
     * Starts prefetching auto-generated handles, but only when a profile still needs a handle.
     */
    fun checkAndRefreshOnUserAuth(user: UserAgent, language: String) {
        /**
         * we just need to know if any of the profiles are going to need handles
         */
        user.allProfiles?.apply {
            // The return leaves checkAndRefreshOnUserAuth itself, since apply is inline, so
            // nothing is fetched unless some non-kids profile has no fullHandle and its
            // handleConfiguration says a handle is required; a null configuration counts as not
            // required. If allProfiles is null, the check is skipped and prefetching goes ahead.
            if (!any { profile -> profile.isKidsProfile.not() && profile.fullHandle == null && profile.handleConfiguration?.isHandleRequired == true }) {
                Log.v(TAG, "checkAndRefreshOnUserAuth - skip, isHandleRequired = false")
                return
            }
        }

        // Failures inside the coroutine are only logged, so a failed prefetch leaves its slot
        // empty for the next call.
        launch(CoroutineExceptionHandler { _, throwable -> Log.v(TAG, "autoHandle coroutine failed", throwable) }) {
            // we might have one already, so only fetch the missing ones
            val toFetchCount = listOf(KEY_A, KEY_B).size - countPrefetchedHandles()

            // With two slots, one already filled gives 2 - 1 = 1 fetch; both filled gives
            // repeat(0), which fetches nothing.
            repeat(toFetchCount) {
                // Each request gets its own UUID, which is passed to logFetchResult as the
                // clLogUuid of its log event.
                val uuid = UUID.randomUUID().toString()
                val fetchResult = FetchAutoHandleRequest(
                    user,
                    true,
                    uuid
                ).execute()
                // Logged as a prefetch, so logFetchResult does not record it as served; it counts
                // as served only when usePrefetchedSuggestedHandle hands it out.
                logFetchResult(fetchResult, true, uuid)
                // Only an Ok status with a non-null handle fills a slot.
                if (fetchResult.status == HandleFetchResultCode.Ok && fetchResult.handle != null) {
                    putPrefetchedHandle(fetchResult.handle!!)
                }
            }
        }
    }

    /**
     * Records a handle that was handed out to the player, so it can be reported once a handle is saved.
     *
     * @param handle the handle that was served
     */
    private fun storeServedHandle(handle: String) {
        val storage = autoHandlesServedStorage
        // Blank handles are not added to the list, but the serve event below is still logged for
        // them.
        if (handle.isNotBlank()) {
            storage.servedHandles.add(handle)
            // The whole list is serialized again and stored under AutoHandleStorage.KEY, so a new
            // AutoHandleStorage restores it.
            val json = JsonUtils.gson.toJson(storage.servedHandles)
            PreferenceStore.putString(storage.context, AutoHandleStorage.KEY, json)
            Log.v("nf_identity_autoHandle_storage", "stored to pref: $json")
        }
        Logger.logEvent(ServePlayerAutoGenHandle(handle, (gameSession as ServiceHolder).sessionId))
    }

    /**
     * set the next autogen handle we'll hand out
     */
    internal fun putPrefetchedHandle(handle: String) {
        // Fills KEY_A before KEY_B; if both already hold handles, the new handle is dropped.
        for (key in listOf(KEY_A, KEY_B)) {
            if (PreferenceStore.getString(context, key, null) == null) {
                PreferenceStore.putString(context, key, handle)
                return
            }
        }
        Log.v(TAG, "putPrefetchedHandle - fetched extra unnecessarily")
    }

    /**
     * Pull the next pre-fetched handle we have when we're asked to provide a handle to the player.
     */
    override suspend fun usePrefetchedSuggestedHandle(): SetHandleResult =
        listOf(KEY_A, KEY_B).asSequence().mapNotNull {
            // The sequence is lazy, so only slots up to the first filled one are read and cleared;
            // when KEY_A holds a handle, KEY_B is left for the next call.
            PreferenceStore.getString(context, it, null)?.apply {
                // clear it from storage so we don't use it twice
                PreferenceStore.putString(context, it, null)
            }
        }.firstOrNull()?.let { handle ->
            storeServedHandle(handle)
            SetHandleResult(HandleFetchResultCode.Ok, handle, 0)
        } ?: suspendCoroutine { continuation ->
            Log.v(TAG, "no prefetched handles, fetching directly")
            // No slot was filled, so this suspends until a launched request resumes it;
            // logFetchResult records the fetched handle as served, because the call is not a
            // prefetch.
            val uuid = UUID.randomUUID().toString()
            val request = FetchAutoHandleRequest(userAgent, false, uuid)
            launch(CoroutineExceptionHandler { _, throwable -> Log.v(TAG, "autoHandle coroutine failed", throwable) }) {
                val result = request.execute()
                logFetchResult(result, false, uuid)
                continuation.resume(result)
            }
        }

    /**
     * When a handle save is confirmed successful, we don't need to keep the memory around.  Remove from offlineStorage as well.
     */
    override fun onSetHandleResult(handleSaveResult: SetHandleRequest.Result) {
        val resultCode = handleSaveResult.status
        // On success, the save event lists every handle served since the last successful save; on
        // any other status, the served list is kept, so a later successful save still reports it.
        if (resultCode == HandleSaveResultCode.Ok) {
            Logger.logEvent(
                SavePlayerHandleEnd(
                    handleSaveResult.savedHandle?.fullHandle ?: "gotNull",
                    autoHandlesServedStorage.servedHandles.toTypedArray(),
                    null,
                    false,
                    0L,
                    handleSaveResult.status.ordinal.toString(),
                    handleSaveResult.status.name,
                    0L,
                    null,
                    (gameSession as ServiceHolder).sessionId
                )
            )
            // Clears both the memory copy and the stored JSON, so the next AutoHandleStorage
            // starts empty.
            val storage = autoHandlesServedStorage
            storage.servedHandles.clear()
            PreferenceStore.putString(storage.context, AutoHandleStorage.KEY, null)
        } else {
            Logger.logEvent(SavePlayerHandleError(
                0L,
                null,
                null,
                ErrorType.identity,
                com.netflix.cl.model.ErrorDetails(
                    handleSaveResult.error.toString(),
                    handleSaveResult.status.name,
                    false,
                    "none",
                    emptyArray()
                ),
                (gameSession as ServiceHolder).sessionId
            ))
        }
    }

    override fun suggestHandleTooltipShown() {
        Log.v(TAG, "suggestHandleTooltipShown:: updating sharedStorage.")
        // Does nothing when there is no current profile GUID.
        userAgent.currentProfileGuid?.also { currentProfileGuid ->
            setTooltipForProfile(
                currentProfileGuid,
                true
            )
            // Writes the whole profileFlags list as one blob, stamped with the current time and
            // this package's name as writer; skipped if the store is unavailable.
            NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.ngpStore?.apply {
                Log.v(TAG, "writing profileFlags: $profileFlags")
                val blob = NgpStoreApi.FeatureFlagsBlob()
                blob.creationTimeInMs = System.currentTimeMillis()
                blob.flags = profileFlags
                blob.writer = context.packageName
                writeFeatureFlagsStore(blob)
            }
        }
    }

    internal fun setTooltipForProfile(profileGuid: String, hasSeenTooltip: Boolean) {
        // Finds the profile's entry or appends a new one starting at false; passing false never
        // resets an entry that is already true, it only creates a missing one.
        val profileToUpdate = profileFlags.firstOrNull {
            it.profileGuid == profileGuid
        } ?: ProfileFeatureFlags().also {
            it.profileGuid = profileGuid
            it.autoHandleToolTipShown = false
            profileFlags.add(it)
        }
        if (hasSeenTooltip) {
            profileToUpdate.autoHandleToolTipShown = true
        }
        Log.v(TAG, "setTooltipForProfile mNgpStoreProfileFlags:$profileFlags")
    }

    /**
     * Fetch a handle from services and return the result
     */
    override suspend fun fetchSuggestedHandle(): SetHandleResult = suspendCoroutine { continuation ->
        Log.v(TAG, "fetching autoHandle")
        // Unlike usePrefetchedSuggestedHandle, this always goes to the network and never reads or
        // fills the prefetch slots.
        val uuid = UUID.randomUUID().toString()
        val request = FetchAutoHandleRequest(userAgent, false, uuid)
        launch(CoroutineExceptionHandler { _, throwable -> Log.v(TAG, "autoHandle coroutine failed", throwable) }) {
            val result = request.execute()
            logFetchResult(result, false, uuid)
            continuation.resume(result)
        }
    }

    internal fun logFetchResult(result: SetHandleResult, isPrefetch: Boolean, clLogUuid: String?) {
        // An Ok status logs an end event only when a handle is present; an Ok status with a null
        // handle logs nothing. Any other status logs an error event using errorDescription.
        if (result.status == HandleFetchResultCode.Ok) {
            if (result.handle != null) {
                Logger.logEvent(
                    FetchPlayerAutoGenHandlesEnd(
                        arrayOf(result.handle),
                        isPrefetch,
                        null,
                        false,
                        0L,
                        result.status.ordinal.toString(),
                        result.status.name,
                        0L,
                        clLogUuid,
                        (gameSession as ServiceHolder).sessionId
                    )
                )
            }
            // Direct fetches count as served at once, while prefetched handles are recorded later,
            // when they are taken from a slot.
            if (!isPrefetch && result.handle != null) {
                storeServedHandle(result.handle)
            }
        } else {
            Logger.logEvent(
                FetchPlayerAutoGenHandlesError(
                    0L,
                    null,
                    clLogUuid,
                    ErrorType.identity,
                    com.netflix.cl.model.ErrorDetails(
                        result.errorDescription,
                        result.status.name,
                        false,
                        "none",
                        emptyArray()
                    ),
                    (gameSession as ServiceHolder).sessionId
                )
            )
        }
    }

    /**
     * Number of prefetched handles currently kept in storage
     */
    internal fun countPrefetchedHandles() = listOf(KEY_A, KEY_B).count {
        // Gives 0, 1 or 2, the number of slots that hold a handle.
        PreferenceStore.getString(context, it, null) != null
    }

    companion object {
        const val NONE = 0
        private const val TAG = "nf_identity_autoHandle"
        /**
         * Preference keys for the two prefetch slots; their order in the lists above sets the
         * order in which slots are filled and drained.
         */
        private const val KEY_A = "firstAutoHandle"
        private const val KEY_B = "secondAutoHandle"
    }
}
