package account

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The signed-in account as the user agent applies it ([com.netflix.mediaclient.service.user.UserProfileSyncBase]):
 * the user id token that tells a changed user, the account's profiles and its user.
 */
class AccountData(val userIdToken: String?, val profiles: List<UserProfile>?, val user: User? = null) {
    /** The profile the sign-in makes current: the account's first profile. */
    fun findCurrentProfile(): UserProfile? = profiles?.firstOrNull()

    override fun toString(): String = "AccountData(profiles=${profiles?.size}, user=$user)"
}
