package com.netflix.depp.api

import app.lazyitems.DataProvider

/** An event that a server-driven element sends to its page through RenderContext.emitUiEvent. */
data class UiEvent(val target: DataProvider, val type: Type) {
    enum class Type { ScrollToEnd }
}
