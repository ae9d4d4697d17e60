/*
 * Listens for user-account events. On login it launches a profile load on the owning agent, and
 * after a successful profile switch it launches a refresh. All other events are ignored. The
 * companion holds the string decoder used for the log labels in this package.
 */
package agent.state

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

class UserStatusHandler(private val owner: NfgAgent) : UserStatusListener {

    override fun onStatusUpdated() = Unit

    override fun onAccountActivated(success: Boolean) = Unit

    override fun onUserLogout(logoutReason: UserAgent.LogoutReason) = Unit

    override fun onUserLoggedIn() {
        owner.launch { ProfileLoadJob.run(owner) }
    }

    override fun onProfileSwitched(success: Boolean) {
        if (success) owner.launch { ProfileRefreshJob.run(owner) }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        /**
         * Builds the shared table on the first call, then XORs each input character with the table
         * entry at the same index. Input must be at most 32767 characters long.
         */
        @JvmStatic
        fun decodeString(encoded: String): String {
            if (decodeTable == null) {
                val table = CharArray(32767)
                var i1 = 3
                var i2 = 0
                while (i2 < 32767) {
                    // Because of the modulus, i1 stays between 0 and 62, so every table entry is a
                    // character code below 63.
                    i1 = (i1 + (i1 xor i2) + 48) % 63
                    table[i2] = i1.toChar()
                    i2++
                }
                decodeTable = table
            }
            val table = decodeTable!!
            val chars = encoded.toCharArray()
            var i = 0
            while (i < chars.size) {
                chars[i] = (chars[i].code xor table[i].code).toChar()
                i++
            }
            return String(chars)
        }
    }
}
