/*
 * Holds the list of handles served to the player and restores it from the JSON stored under KEY
 * when constructed. AutoHandleAgentImpl appends to this list and clears it, and rewrites the
 * stored JSON each time. If the stored JSON fails to parse, the list stays empty and an identity
 * error event is logged.
 */
package app.identity.autohandle

import android.content.Context
import app.auth.login.ServiceHolder
import app.auth.login.ServiceSource
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceStore
import status.StatusCodes

/**
 * Handles served to the player, persisted in preferences as JSON.
 */
class AutoHandleStorage(val context: Context, gameSession: ServiceHolder) {

    /**
     * Kept as ServiceSource; the error log below casts it back to ServiceHolder to read the
     * session id.
     */
    val gameSession: ServiceSource = gameSession

    var servedHandles = ArrayList<String>()

    init {
        // With nothing stored, servedHandles stays the empty list created above.
        PreferenceStore.getString(
            context, KEY, null
        )?.also { storedJson ->
            try {
                // HandleListTypeToken supplies the generic list type that gson needs to build the
                // list.
                servedHandles = JsonUtils.gson.fromJson(storedJson, HandleListTypeToken().type)
            } catch (exception: java.lang.Exception) {
                Log.v(TAG, "error restoring stored handles", exception)
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        com.netflix.cl.model.ErrorDetails(
                            "error restoring stored handles",
                            StatusCodes.INTERNAL_ERROR.toString(),
                            false,
                            exception.stackTraceToString(),
                            null
                        ),
                        (this.gameSession as ServiceHolder).sessionId
                    )
                )
            }
        }
    }

    companion object {
        const val KEY = "autoHandlesServed"
        private const val TAG = "nf_identity_autoHandle_storage"
    }
}
