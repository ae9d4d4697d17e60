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
}
