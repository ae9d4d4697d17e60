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
import kotlinx.coroutines.j1_2
import status.StatusCodes

class NetflixPlatformAgent(clientContext: PlatformClientContext, list: List<PlatformCallback>) :
    BasePlatformAgent(clientContext, list) {
    override fun getAgentName(): String {
        return NetworkStateCallback.decodeString("")
    }

    override fun doInit() {
        Log.debug(NetworkStateCallback.decodeString(""), NetworkStateCallback.decodeString(""))
        val context = clientContext.getContext()
        val mainHandler = MainThreadHolder.mainHandler
        val drmAgent =
            (getServiceLocator() as ServiceLocator).agents[NetworkStateCallback.decodeString("")] as DrmCallbacks as DrmAgent
        val drmSession = drmAgent.getDrmSession()
        val session2 = drmSession.id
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
            j1_2.c()
                .plus(CoroutineName(NetworkStateCallback.decodeString("")))
        )
        val platformListener = PlatformStatusListener(this)
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        platform?.addListener(platformListener)
        completeInit(StatusCodes.OK)
    }
}
