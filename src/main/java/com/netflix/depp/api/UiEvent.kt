package com.netflix.depp.api

import app.lazyitems.DataProvider

/** An event that a server-driven element sends to its page through RenderContext.emitUiEvent. */
data class UiEvent(val target: DataProvider, val type: Type) {
    /** ScrollToEnd: the target's list was scrolled to its end; Click and Impression: the target entity was tapped or shown. */
    enum class Type { ScrollToEnd, Click, Impression }
}
