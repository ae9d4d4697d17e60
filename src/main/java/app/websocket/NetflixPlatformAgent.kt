/*
 * Platform agent whose init pulls the DRM agent, user agent, client config and connection state
 * from the service locator and builds the websocket client from them. It then registers a status
 * listener on the platform provider and reports OK. The client is only created here; it is started
 * later, when that listener hears the user agent is ready.
 */
package app.websocket

import app.deviceid3.DrmAgent
import app.deviceid3.DrmCallbacks
import app.drm.cipher.ClientConfig
import app.userinit.ServiceLocator
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadHolder
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import status.StatusCodes

class NetflixPlatformAgent(clientContext: PlatformClientContext, list: List<*>) :
    BasePlatformAgent(clientContext, list) {
    override fun getAgentName(): String {
        return NetworkStateCallback.decodeString("")
    }

    override fun doInit() {
        Log.debug(NetworkStateCallback.decodeString(""), NetworkStateCallback.decodeString(""))
        val context = clientContext.getContext()
        val mainHandler = MainThreadHolder.mainHandler
        // A key with no agent gives null, and the cast to a non-null type then throws, so init
        // stops before completeInit.
        val drmAgent =
            (getServiceLocator() as ServiceLocator).agents[NetworkStateCallback.decodeString("")] as DrmCallbacks as DrmAgent
        val drmSession = drmAgent.drmSession
        // Only the ESN value from the DRM session is passed on to the client.
        val session2 = drmSession.esnValue
        val userAgent =
            (getServiceLocator() as ServiceLocator).agents[NetworkStateCallback.decodeString("")] as UserAgent
        val clientConfig =
            (getServiceLocator() as ServiceLocator).agents[NetworkStateCallback.decodeString("")] as ClientConfig
        val connectionState = (getServiceLocator() as ServiceLocator).connectionState
        val compositeListener = retryPolicy
        session = NetflixWebSocketClient(
            context,
            mainHandler,
            session2,
            userAgent,
            clientConfig,
            connectionState,
            compositeListener,
            Dispatchers.Default
                .plus(CoroutineName(NetworkStateCallback.decodeString("")))
        )
        val platformListener = PlatformStatusListener(this)
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        // If the provider returns no platform, no listener is added and this path never starts the
        // session, yet init still completes with OK.
        platform?.addListener(platformListener)
        completeInit(StatusCodes.OK)
    }
}
