package com.netflix.depp.api

/** The page that hosts server-driven elements: paging state and the sink for their events. */
interface RenderContext {
    val isLocked: Boolean
    val suppressTrailingItem: Boolean

    suspend fun emitUiEvent(event: UiEvent)
}
