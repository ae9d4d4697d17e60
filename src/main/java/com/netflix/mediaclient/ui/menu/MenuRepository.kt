/*
 * Declares the calls the menu depends on; network-bound ones are suspend functions that must run
 * in a coroutine, while the app version lookups take a Context and return at once.
 * getGameAppBuildVersion may return null, unlike getGameAppVersion.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import auth.AuthResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/** The menu's data: profiles and sign-out, the account page's sign-in token, and the About section's facts. */
interface MenuRepository {
    suspend fun logout(): Status

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.ProfileSwitchResult

    suspend fun getProfilesList(): ProfilesResult

    suspend fun refreshProfiles(): Status

    suspend fun createAutoLoginToken(): AuthResult

    fun getGameAppVersion(context: Context): String

    fun getGameAppBuildVersion(context: Context): String?

    suspend fun getCurrentGameTitle(): String?

    suspend fun getEsn(): String

    fun getNgpUserVersion(): String

    fun clear()
}
