package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LoginConfigResult

/** The sign-in and profile screens' way to the user agent: sign-in, profiles, profile selection and sign-out. */
interface GameUserManager {
    fun bindUserAgent()

    suspend fun fetchLoginConfig(): LoginConfigResult

    fun getAllProfiles(): List<UserProfile>?

    fun getCurrentProfile(): UserProfile?

    suspend fun loginUser(params: LoginParams): UserAgent.ProfileSwitchResult

    suspend fun logoutUser(): Status

    suspend fun refreshProfiles(): Status

    /** Selects the profile, with its PIN where it is locked ("" otherwise). */
    suspend fun selectProfile(profileId: String, accessToken: String): UserAgent.ProfileSwitchResult

    fun addListener(callback: GameUserManagerCallback)

    fun removeListener(callback: GameUserManagerCallback)

    /** Told when the user signs in or out or changes profile. */
    interface GameUserManagerCallback {
        fun onLoginComplete(status: Status, profileGuid: String?, profileName: String?)

        fun onLogoutComplete(status: Status, reason: String?)

        fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, message: String?)
    }
}
