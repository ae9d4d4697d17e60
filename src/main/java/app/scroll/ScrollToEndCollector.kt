/*
 * Collects Int? values from a flow, and for each one may send a ScrollToEnd UiEvent for the target
 * through the render context. The emitted value itself is never used.
 */
package app.scroll

import app.lazyitems.DataProvider
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import sectionmap.SectionItemSource

internal class ScrollToEndCollector<T : Any>(
    private val target: DataProvider,
    private val eventSink: RenderContext
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        handleValue(value)
    }

    private suspend fun handleValue(value: Int?) {
        // No event is sent when the target has no next-page cursor.
        if ((target as? SectionItemSource)?.endCursor != null) {
            val uiEvent = UiEvent(target, UiEvent.Type.ScrollToEnd)
            eventSink.emitUiEvent(uiEvent)
        }
    }
}
