/*
 * Connects the profile gate's repository operations to a GameUserManager from the platform
 * provider, suspending until that agent is ready. Each operation first calls
 * waitForGameUserManager, which keeps the first non-null manager in a field so later calls skip
 * the wait. If no manager can be obtained, each operation returns a result with AGENT_UNAVAILABLE
 * instead of calling through.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import status.StatusCodes

@StabilityInferred(parameters = 0)
public class ProfilesGateRepositoryImpl : ProfilesGateRepository {

    /**
     * Stays null until a wait succeeds, so after a failed wait the next operation waits again.
     */
    private var gameUserManager: GameUserManager? = null

    /**
     * Returns the cached manager if there is one; otherwise it waits for the agent, stores what
     * comes back, logs when that is null and returns it.
     */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }

        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)

        if (gameUserManager == null) {
            Log.c(decode(""), decode(""))
        }

        return gameUserManager
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val gameUserManager = waitForGameUserManager()
        if (null == gameUserManager) return ProfilesResult(StatusCodes.AGENT_UNAVAILABLE, emptyList(), null)
        // A null profile array becomes an empty list, so the list is non-null and the status is OK
        // even when there are no profiles.
        val profilesList = gameUserManager.getAllProfiles()?.toList() ?: emptyList()
        val status = StatusCodes.OK
        val profile = gameUserManager.getCurrentProfile()
        return ProfilesResult(status, profilesList, profile)
    }

    override suspend fun refreshProfiles(): Status {
        val gameUserManager = waitForGameUserManager()
        if (null == gameUserManager) return StatusCodes.AGENT_UNAVAILABLE
        return gameUserManager.refreshProfiles()
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSwitchResult {
        val gameUserManager = waitForGameUserManager()
        // On failure, the status is AGENT_UNAVAILABLE and both other fields are null.
        if (null == gameUserManager) return UserAgent.ProfileSwitchResult(StatusCodes.AGENT_UNAVAILABLE, null, null)
        return gameUserManager.selectProfile(profileGuid, pin)
    }

    override suspend fun logout(): Status {
        val gameUserManager = waitForGameUserManager()
        if (null == gameUserManager) return StatusCodes.AGENT_UNAVAILABLE
        return gameUserManager.logoutUser()
    }

    public companion object {
        const val TAG = ""

        @JvmField
        var decodeTable: CharArray? = null

        // XORs each character with a lazily generated key table.
        @JvmStatic
        fun decode(encoded: String): String {
            // The key table is built on the first call and reused through decodeTable; each entry
            // is derived from the previous value and its index.
            var table = decodeTable
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var value = 3
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 97) % 63
                    table[index] = value.toChar()
                }
            }
            val result = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (i in encoded.indices) {
                // The i-th character is paired with the i-th table entry, so the output has the
                // same length as the input.
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
