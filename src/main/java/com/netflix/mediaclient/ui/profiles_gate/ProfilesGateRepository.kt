package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/** The profile gate's data: the account's profiles, their refresh, the selection and the sign-out. */
interface ProfilesGateRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun refreshProfiles(): Status

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSwitchResult

    suspend fun logout(): Status
}
