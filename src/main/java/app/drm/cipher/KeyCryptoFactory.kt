package app.drm.cipher

import agent.ConnectionState
import net.ConnectionHandle
import android.content.Context
import app.msl.keys.KeyFactory
import app.volley.NetworkAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import drm.error.ErrorReporter
import java.net.URL

/** The MSL client's callbacks: the app context, the user agent to sign out, the network agent, error reporting. */
open class KeyCryptoFactory(
    @JvmField val context: Context,
    @JvmField val logoutHandler: UserAgent,
    network: NetworkAgent,
    @JvmField val errorCallback: ErrorReporter,
    connectionState: ConnectionState,
) : KeyFactory {
    @JvmField val appContext: Context = context
    /** The SDK's connection as the disconnect action checks it. */
    @JvmField val connection: ConnectionHandle? = connectionState
    @JvmField val workQueue = WorkQueue(network)
    @JvmField val endpoint = workQueue

    /** Records an MSL client event (name, failure, values) in the log. */
    fun logEvent(name: String?, t: Throwable?, values: Map<*, *>?) {
        Log.debug(TAG, t, "%s %s", name, values)
    }

    fun reportEvent(name: String?, t: Throwable?, values: Map<*, *>?) = logEvent(name, t, values)

    private companion object {
        const val TAG = "nf_msl_client"
    }
}

/** The network agent as the MSL transport sees it: the agent and the endpoint it sends to. */
class WorkQueue(@JvmField val agent: NetworkAgent) {
    fun getBaseUrl(): URL = agent.storage.getBaseUrl()

    fun getUrl(): URL = getBaseUrl()
}
