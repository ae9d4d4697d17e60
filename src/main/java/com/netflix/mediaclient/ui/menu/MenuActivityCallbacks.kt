package com.netflix.mediaclient.ui.menu

/** What MenuActivity asks of the menu screen it hosts. */
interface MenuActivityCallbacks {
    fun onNetworkChange()

    fun showLoadingScreen()

    fun hideLoadingScreen()

    fun willStartHandleCreationFlow(): Boolean

    fun fetchProfilesList()

    fun refreshProfilesList()
}
