/*
 * Runs cloud-save slot operations (read, save, delete, list ids, resolve conflict) and hands each
 * result to a caller's callback on the main thread. Each method builds an operation object with
 * the shared user agent, context, client and a database manager, then runs it. If it throws, the
 * exception becomes a SlotStatus error that is logged through the client and returned as a failed
 * NetflixResult. initialize must run before any operation, because it sets the lateinit user agent
 * and the offline queue that saveSlot2 fills. It also registers one network callback for the life
 * of the manager.
 */
package app.zenvadex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import app.zenvadex.db.DatabaseManager
import app.zenvadex.db.DatabaseManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import logging.CloudSaveCallback
import logging.CloudSaveClient
import app.status.SlotStatus
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import app.core.Defaults
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import zenvadex.queue.ProfileChangeListener
import zenvadex.queue.ZenvaDexQueue

/**
 * The class is its own CoroutineScope over the given context, so the coroutines started by
 * listSlots and resolveConflict run there, while the suspend methods run in their caller's
 * coroutine.
 */
class ZenvaDexOperationManager(zenvaDexCl: CloudSaveCallback, public val applicationContext: Context, override val coroutineContext: CoroutineContext) : CoroutineScope {
    public companion object {
        public const val DEFAULT_STATE = 0
    }

    public final val zenvaDexClient: CloudSaveClient = zenvaDexCl

    /**
     * Starts at the Defaults clock reading and is set again from SystemClock.elapsedRealtime()
     * when initialize registers the network callback.
     */
    public final var lastRealtimeMs: Long = Defaults.instance.elapsedRealtime()

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, and so do
     * resolveProfileError and every operation that passes it on.
     */
    public final lateinit var userAgent: UserAgent

    /**
     * Stays null until initialize registers a callback, and that null check keeps a repeated
     * initialize from registering a second one.
     */
    public final var networkCallback: NetworkAvailableCallback? = null

    public final val timeoutMs: Int = 20000

    public final lateinit var databaseManager: DatabaseManager

    /** The offline queue: saves waiting for the server, flushed when the network or the profile changes. */
    public final lateinit var queue: ZenvaDexQueue

    /**
     * reportFailure compares exception messages against this text to tell a sign-out cancellation
     * from a real failure.
     */
    public final val signedOutMessage: String = "user signed out"

    /**
     * The caller suspends until the function has finished on Dispatchers.Main, so callbacks always
     * run on the main thread.
     */
    public final suspend fun runOnMain(function: suspend () -> Unit) {
        withContext(Dispatchers.Main) {
            function()
        }
    }

    /**
     * Decides why an operation failed from the profile it ran for. For example, slot profile "A"
     * with current profile "B" gives INTERRUPTED_BY_PLAYER_SWITCH, and "A" with "A" gives
     * INTERNAL. A null guid counts as a switch unless the current guid is also null.
     */
    public fun resolveProfileError(profileGuid: String?): SlotStatus {
        if (profileGuid != this.userAgent.currentProfileGuid) {
            return SlotStatus.INTERRUPTED_BY_PLAYER_SWITCH
        }
        return SlotStatus.INTERNAL
    }

    public final suspend fun deleteSlot2(slot: Slot, databaseManager: DatabaseManager, callback: Callback<DeletePlayerBlobResult>) {
        // Uses the slot's own request id when it has one, so every log entry for the operation
        // shares one id; otherwise a fresh id is made.
        val currentProfileGuid: String = slot.requestId ?: SlotOperations.newRequestUuid()
        var obj: NetflixResult<DeletePlayerBlobResult>
        try {
            obj = DeleteSlotOperation(slot.profileGuid, slot.slotId, userAgent, applicationContext, databaseManager, zenvaDexClient, currentProfileGuid, false).execute().result
        } catch (exception: Exception) {
            val status: SlotStatus = resolveProfileError(slot.profileGuid)
            reportFailure(status, "deleteSlot(\"" + slot.slotId + "\") threw an exception", exception)
            (zenvaDexClient as CloudSaveCallback).logWrite(currentProfileGuid, CloudSaveWriteType.deleteSlot, slot.slotId, null, status, null, null)
            // Whether the delete returned or threw, obj holds a result, so the callback below is
            // reached on both paths.
            obj = NetflixResult.withError(status.error)
        }
        this.runOnMain { DeleteBlobCallbackLambda(callback, obj).invoke() }
    }

    public final suspend fun saveSlot2(slot: Slot, allowOverwrite: Boolean, databaseManager: DatabaseManager, callback: Callback<WritePlayerBlobResult>) {
        val currentProfileGuid: String = slot.requestId ?: SlotOperations.newRequestUuid()
        var obj: NetflixResult<WritePlayerBlobResult>
        try {
            // slot.content!! throws when the slot has no content, and the catch below turns that
            // into a failed result like any other exception.
            obj = ProfileSwitchFailureAdapter(currentProfileGuid, slot.profileGuid, slot.slotId, userAgent, applicationContext, databaseManager, slot.content!!, zenvaDexClient, allowOverwrite).execute()
            // The local copy waits in the offline queue; the queue sends it now when the network is up.
            if (obj.isSuccess) {
                // Only a successful local save goes into the offline queue, so a failed save is
                // never sent to the server later.
                queue.enqueueSave(slot.profileGuid, slot.slotId, slot.content!!, currentProfileGuid)
                // When offline, nothing is flushed here, and the entry waits in the queue for the
                // network or a profile change.
                if (!SlotOperations.isOffline(applicationContext)) queue.triggerFlush("saveSlot")
            }
        } catch (exception: Exception) {
            val status: SlotStatus = resolveProfileError(slot.profileGuid)
            (zenvaDexClient as CloudSaveCallback).logWrite(currentProfileGuid, CloudSaveWriteType.saveSlot, slot.slotId, null, status, null, null)
            reportFailure(status, "saveSlot(\"" + slot.slotId + "\") threw an exception", exception)
            obj = NetflixResult.withError(status.error)
        }
        this.runOnMain { callback.onResult(obj) }
    }

    /**
     * Unlike save and delete, the request id comes from the caller instead of a Slot, and the
     * failure is logged as a readId read under that id.
     */
    public final suspend fun readSlot2(callerGuid: String, slotId: String, requestUuid: String, databaseManager: DatabaseManager, callback: Callback<ReadPlayerBlobResult>) {
        var obj: NetflixResult<ReadPlayerBlobResult>
        try {
            obj = ReadSlotOperation(callerGuid, slotId, userAgent, applicationContext, databaseManager, zenvaDexClient, requestUuid).execute()
        } catch (exception: Exception) {
            val status: SlotStatus = resolveProfileError(callerGuid)
            reportFailure(status, "readSlot(\"" + slotId + "\") threw an exception", exception)
            (zenvaDexClient as CloudSaveCallback).logRead(requestUuid, CloudSaveReadType.readId, slotId, null, status, null, null)
            obj = NetflixResult.withError(status.error)
        }
        this.runOnMain { ReadBlobCallbackLambda(callback, obj).invoke() }
    }

    /**
     * May be called more than once: the user agent and database manager are replaced each time,
     * but the queue, its profile listener and the network callback are created only on the first
     * call.
     */
    public fun initialize(ua: UserAgent, db: DatabaseManagerImpl) {
        this.userAgent = ua
        this.databaseManager = db
        // Guards against a second ZenvaDexQueue and a second ProfileChangeListener on the user
        // agent, which would flush the same saves twice.
        if (!this::queue.isInitialized) {
            queue = ZenvaDexQueue(applicationContext, ua, db)
            ua.addListener(ProfileChangeListener(queue))
        }
        val context: Context = this.applicationContext
        val agent: UserAgent = this.userAgent
        if (this.networkCallback == null) {
            Log.d("nf_zenvadex_operationmanager", "setupNetworkListener loggedIn: " + agent.isUserLoggedIn())
            this.lastRealtimeMs = SystemClock.elapsedRealtime()
            val networkAvailableCallback: NetworkAvailableCallback = NetworkAvailableCallback(this, agent)
            this.networkCallback = networkAvailableCallback
            // Internet capability over Wi-Fi or cellular
            val networkRequest: NetworkRequest = NetworkRequest.Builder().addCapability(12).addTransportType(1).addTransportType(0).build()
            val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            // NetworkAvailableCallback receives this manager and the user agent, so network events
            // can reach them once registered.
            connectivityManager.registerNetworkCallback(networkRequest, networkAvailableCallback)
        }
    }

    public final fun reportFailure(failureMessage: SlotStatus, message: String?, throwable: Exception) {
        // A cancellation carrying exactly the signed-out message is dropped silently, and any
        // other exception is logged, printed and sent to the client as an exception with its
        // status.
        if (!(throwable is CancellationException && throwable.message == this.signedOutMessage)) {
            Log.e("nf_zenvadex_operationmanager", "" + message + ": " + throwable)
            throwable.printStackTrace()
            (this.zenvaDexClient as CloudSaveCallback).logException(failureMessage, null, throwable)
        }
    }

    public final fun listSlots(profileGuid: String, reqUuid: String, databaseManager: DatabaseManager, callback: Callback<List<String>>) {
        // Returns at once. The work runs in a coroutine of this scope, and the callback is called
        // on the main thread when it is done.
        launch {
            var obj: NetflixResult<List<String>>
            try {
                obj = SlotDownloader(profileGuid, userAgent, applicationContext, databaseManager, zenvaDexClient, reqUuid).executeGetIds()
            } catch (exception: Exception) {
                val status: SlotStatus = resolveProfileError(profileGuid)
                reportFailure(status, "getSlotIds() threw an exception", exception)
                (zenvaDexClient as CloudSaveCallback).logRead(reqUuid, CloudSaveReadType.getIds, null, null, status, null, null)
                obj = NetflixResult.withError(status.error)
            }
            runOnMain { callback.onResult(obj) }
        }
    }

    public final fun resolveConflict(reqUuid: String, profileGuid: String, slotId: String, resolution: ConflictResolution, databaseManager: DatabaseManager, callback: Callback<Unit>) {
        launch {
            var obj: NetflixResult<Unit>
            try {
                obj = ResolveConflictOperation(reqUuid, profileGuid, slotId, userAgent, applicationContext, databaseManager, resolution, zenvaDexClient).execute()
            } catch (exception: Exception) {
                val status: SlotStatus = resolveProfileError(profileGuid)
                reportFailure(status, "resolveConflict(\"" + slotId + "\") threw an exception", exception)
                (zenvaDexClient as CloudSaveCallback).logWrite(reqUuid, if (resolution == ConflictResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote else CloudSaveWriteType.resolveSlotLocal, slotId, null, status, null, null)
                obj = NetflixResult.withError(status.error)
            }
            runOnMain { callback.onResult(obj) }
        }
    }
}
