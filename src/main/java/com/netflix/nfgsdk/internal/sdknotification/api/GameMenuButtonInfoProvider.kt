package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location

/** Where the SDK's menu button stands on a game activity (GameMenuButtonManager); notifications pop up beside it. */
interface GameMenuButtonInfoProvider {
    fun getLocation(activity: Activity): Location?

    fun getRectOnScreen(activity: Activity): Rect

    /** Whether the button shows its welcome line on the activity now. */
    fun isWelcomeMessageShowing(activity: Activity): Boolean
}
