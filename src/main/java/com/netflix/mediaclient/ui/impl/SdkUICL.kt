package com.netflix.mediaclient.ui.impl

/** The SDK UI's client-logging: what the game's access-button calls and the menu button do. */
interface SdkUICL {
    fun logShowNetflixAccessButtonApi()

    fun logHideNetflixAccessButtonApi()

    fun logNetflixAccessButtonApiError(errorMessage: String, sessionId: String)

    fun logNetflixAccessButtonPresented()

    fun logNetflixAccessButtonSelected()
}
