package app.achievement

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/** The stored achievement rows of a profile, as the agent clears them for profiles no longer on the account. */
typealias AchievementStats = AchievementEntry

/** The agent's user listener: a sign-in or a profile switch starts its refresh and sync again. */
class AchievementUserListener(private val agent: AchievementUiAgentImpl, private val userAgent: UserAgent) : UserStatusListener {
    override fun onStatusUpdated() {}
    override fun onAccountActivated(success: Boolean) {}
    override fun onUserLogout(logoutReason: UserAgent.LogoutReason) {}
    override fun onUserLoggedIn() = agent.doInit(userAgent)
    override fun onProfileSwitched(success: Boolean) {
        if (success) agent.doInit(userAgent)
    }
}

/** The agent's network listener: when the network comes back, the pending unlocks and read receipts are sent. */
class AchievementNetworkCallback(private val agent: AchievementUiAgentImpl, private val userAgent: UserAgent) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = agent.doInit(userAgent)
}
