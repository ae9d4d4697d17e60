/*
 * Builds a PlayerAccessInfo from the current profile's ucid, returning null unless a profile
 * exists and the user state is AUTHORIZED.
 */
package app.access

import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

object PlayerAccessHelper {
    fun resolveAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
        val currentProfile = userAgent.currentProfile
        Log.log("nf_AccessServiceImpl", "Current user profile: $currentProfile userState=${userAgent.userState}")
        if (currentProfile == null) {
            return null
        }
        // Having a profile is not enough: any state other than AUTHORIZED also yields null.
        if (userAgent.userState != UserAgent.UserState.AUTHORIZED) {
            return null
        }

        val info = PlayerAccessInfo(currentProfile.ucid)
        Log.log("nf_AccessServiceImpl", "Returned Netflix user profile: %s", info)
        return info
    }
}
