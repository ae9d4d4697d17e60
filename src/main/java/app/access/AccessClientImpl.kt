/*
 * Implements the player access API on top of an access service. Access info and authorization code
 * requests start coroutines in the supplied context and hand off to flow functions that deliver
 * results through the callback. Button calls reach the SDK UI through the platform's service
 * locator. Handler registration edits the service event manager's handler list. The constructor's
 * service argument is kept under two types, and the button, handler and UI methods cast the
 * AccessServiceRef copy back to AccessServiceImpl before use.
 */
package app.access

import android.app.Activity
import app.client.ClientCore
import app.client.ClientCoreUtils
import app.client.ClientLogger
import app.common.AccessLogger
import app.common.CallResult
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.api.SdkUiApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class AccessClientImpl(
    accessService: AccessServiceImpl,
    logger: AccessLogger,
    tag: String,
    override val coroutineContext: CoroutineContext,
) : AccessApi, CoroutineScope, ClientCore {
    internal val service: AccessServiceImpl = accessService; private val accessService: AccessServiceRef = accessService
    override val logger: ClientLogger = logger
    private val mutex = Mutex()

    companion object {}

    /**
     * Returns at once; requestPlayerAccessFlow runs later in a coroutine on this scope's context
     * and reports through the callback.
     */
    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        launch {
            requestPlayerAccessFlow(this@AccessClientImpl, callback)
        }
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        // accessService is typed as AccessServiceRef, so this cast throws ClassCastException
        // unless the instance is a AccessServiceImpl.
        val service = accessService as AccessServiceImpl
        Log.d("nf_AccessServiceImpl", "hideNetflixAccessButton activity=$activity")
        // If the locator has no SdkUiApi, get yields null and the hide call is skipped without
        // error.
        service.netflixPlatform.serviceLocator.get(SdkUiApi::class.java)?.hideNetflixMenuButton(activity)
    }

    override val tag: String
        get() = "AccessClientImpl"

    /**
     * Both wrap methods delegate to ClientCoreUtils and pass this client along with the result and
     * block.
     */
    override fun <T> wrapResult(
        block: T.() -> Unit,
        result: NetflixResult<T>,
    ): NetflixResult<T> {
        return ClientCoreUtils.wrap(this, result, block)
    }

    override fun wrapCallResult(
        callResult: CallResult,
        block: (Any?) -> Unit,
    ): CallResult {
        return ClientCoreUtils.wrapCall(this, callResult, block)
    }

    override fun registerEventHandler(eventHandler: EventHandler) {
        val service = accessService as AccessServiceImpl
        service.eventManager.eventHandlers.add(eventHandler)

        // Si ya hay un estado conocido, se lo entregamos inmediatamente
        if (service.playerAccessEvent.current != null || service.playerAccessEvent.previous != null) {
            eventHandler.onPlayerAccessChanged(service.playerAccessEvent)
        }
    }

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        launch {
            getPlayerAuthorizationCodeFlow(this@AccessClientImpl, callback)
        }
    }

    override fun showNetflixAccessButton(activity: Activity) {
        // The overload without a location puts the button at the top right.
        showNetflixAccessButton(activity, Location.TopRight)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        val service = accessService as AccessServiceImpl
        Log.d("nf_AccessServiceImpl", "showNetflixAccessButton activity=$activity")
        // As with hiding, a missing SdkUiApi means no button is shown, and the service's user
        // agent is passed along with the location.
        service.netflixPlatform.serviceLocator.get(SdkUiApi::class.java)?.showNetflixMenuButton(service.userAgent, activity, location)
    }

    override fun showNetflixAccessUIIfNecessary() {
        launch {
            val service = accessService as AccessServiceImpl
            // The lambda suspends on the service mutexes and waits for an activity, so it runs on
            // the IO dispatcher. Passing true selects the NetflixUi start event, and the returned
            // result is discarded.
            withContext(Dispatchers.IO) {
                ShowAccessUiLambda(service, true).invoke()
            }
        }
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
        val service = accessService as AccessServiceImpl
        service.eventManager.eventHandlers.remove(eventHandler)
    }
}
