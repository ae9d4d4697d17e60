package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.mediaclient.Log

/** The menu's client log in the game play session [gamePlaySessionId]: each navigation that the menu carries out. */
class MenuCL(private val gamePlaySessionId: String?) {
    fun logNavigation(event: MenuSettingsViewModel.Event) {
        Log.d(TAG, "$gamePlaySessionId: ${event.javaClass.simpleName}")
        Logger.logEvent(Selected(AppView.netflixGameMenu, null, null, null))
    }

    private companion object {
        const val TAG = "MenuCL"
    }
}
