package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/** The SDK's UI flows that the access check calls for; each returns when its screen is done. */
interface SdkUiApi {
    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    suspend fun completeShowHomeMenuFlow(activity: Activity?, menuSettingType: MenuSettingType)

    suspend fun completeCheckPlayerAccessErrorFlow(platformStatus: Status)

    /** Tells the user that the game must be updated before signing in. */
    suspend fun completeOnAppUpdateRequiredFlow()

    fun showNetflixMenuButton(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun clearAndResetAllNetflixMenus()

    fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider
}
