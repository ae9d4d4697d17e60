package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.lazyitems.DataProvider
import com.netflix.depp.api.RenderContext
import compose.helpers.argOrDefault
import compose.helpers.invokeComposable

/** The paging of a server-driven list: it asks its page for more when the list is scrolled to its end. */
object ElementList {
    /** Compiler-output form of [SectionScrollEffect]; bit 3 of [default] leaves [threshold] at 0. */
    fun render(context: RenderContext, element: DataProvider, listState: LazyListState, threshold: Int, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) { SectionScrollEffect(context, element, listState, argOrDefault(default, 3, threshold, 0)) }
}

/**
 * Sends [element]'s ScrollToEnd event to [context] each time [listState] is scrolled to within [threshold] items of
 * its end (the item count it had then must have grown since the last time, so one end asks once).
 */
@Composable
fun SectionScrollEffect(context: RenderContext, element: DataProvider, listState: LazyListState, threshold: Int = 0) {
    val endReachedAt = remember(listState) {
        var reached = 0
        derivedStateOf {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            if (info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold) reached = info.totalItemsCount
            reached
        }
    }
    LaunchedEffect(listState, element) { ScrollToEndEffect<Any>(endReachedAt, element, context) }
}
