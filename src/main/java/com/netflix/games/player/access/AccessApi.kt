package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/** The game's entry to player access: the check, the access UI and button, the authorization code. */
interface AccessApi {
    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)

    fun getPlayerAuthorizationCode(callback: Callback<String>)

    fun showNetflixAccessButton(activity: Activity)

    fun showNetflixAccessButton(activity: Activity, location: Location)

    fun hideNetflixAccessButton(activity: Activity)

    fun showNetflixAccessUIIfNecessary()

    fun registerEventHandler(eventHandler: EventHandler)

    fun unregisterEventHandler(eventHandler: EventHandler)
}
