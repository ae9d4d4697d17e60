package com.netflix.mediaclient.ui.common.compose

/** What a screen's user does (a tap, a dismiss); its view model handles it. */
interface UiEvent

/** An analytics event that a screen reports. */
interface ClEvent

fun interface UiEventHandler {
    fun onUiEvent(event: UiEvent)
}

fun interface ClEventHandler {
    fun onClEvent(event: ClEvent)
}

/** Handlers that drop their events (previews). */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(event: UiEvent) {}
}

class EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(event: ClEvent) {}
}

/** Events that any screen sends. */
sealed interface BaseUiEvent : UiEvent {
    /** The user pulled to refresh. */
    object Refresh : BaseUiEvent

    /** The user asked to go back to the game. */
    object BackToGame : BaseUiEvent

    /** The user pressed the navigation icon. */
    object NavigationBack : BaseUiEvent

    /** The user asked to try the connection again. */
    object RetryConnectivity : BaseUiEvent

    /** The user closed the error dialog [dialogId]. */
    data class CloseErrorDialog(val dialogId: Int) : BaseUiEvent
}
