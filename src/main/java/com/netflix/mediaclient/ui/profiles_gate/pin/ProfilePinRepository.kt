/*
 * Switches the active profile with a PIN through the GameUserManager agent, and holds the string
 * decoder the PIN dialog uses. selectProfile suspends until the agent is looked up. It returns a
 * USER_MANAGER_UNAVAILABLE result when no agent comes back, and otherwise wraps the agent's status
 * together with its current profile.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import status.StatusCodes

@StabilityInferred(parameters = 1)
class ProfilePinRepository : IProfilePinRepository {
    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSwitchResult {
        // A null agent is logged and mapped to a status code instead of throwing.
        val agent: GameUserManager? = (NetflixPlatformProvider.waitForAgent(GameUserManager::class.java) as GameUserManager?)
        if (agent == null) {
            Log.error(ProfilePinRepository.decryptString(""), ProfilePinRepository.decryptString(""))
            return UserAgent.ProfileSwitchResult(StatusCodes.USER_MANAGER_UNAVAILABLE, null, null)
        }
        // The current profile is read after the agent's selectProfile returns, and the third field
        // is always null here.
        return agent.selectProfile(profileGuid, pin).let({ result -> UserAgent.ProfileSwitchResult(result.status, agent.getCurrentProfile(), null) })
    }

    companion object {
        const val TAG: String = ""

        @JvmField
        var xorKeyTable: CharArray? = null

        @JvmStatic
        fun decryptString(s1: String): String {
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767)
                var prev_key: Int = 3
                // On first invocation we need to fill the key table.
                for (i: Int in 0 until 32767) {
                    // Each entry depends on the previous entry and its index, and % 63 keeps every
                    // value between 0 and 62.
                    prev_key = (prev_key + (prev_key xor i) + 109) % 63
                    xorKeyTable!![i] = prev_key.toChar()
                }
            }
            val table: CharArray = xorKeyTable!!
            val b: CharArray = CharArray(s1.length)
            val encrypted: CharArray = s1.toCharArray()
            // Each character is XORed with the table entry at the same index.
            for (i: Int in 0 until s1.length) {
                b[i] = (encrypted[i].code xor table[i].code).toChar()
            }
            return String(b)
        }
    }
}
