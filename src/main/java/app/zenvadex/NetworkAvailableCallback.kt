package app.zenvadex

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/** The manager's network listener: notes when the network comes back and flushes the offline queue. */
class NetworkAvailableCallback(private val manager: ZenvaDexOperationManager, private val userAgent: UserAgent) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        manager.lastRealtimeMs = SystemClock.elapsedRealtime()
        Log.a("nf_zenvadex_operationmanager", "network available, loggedIn: " + userAgent.isUserLoggedIn())
        manager.queue.triggerFlush("onNetworkAvailable")
    }
}
