package app.lazyitems;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.depp.api.RenderContext;
import com.netflix.depp.impl.pinot.model.ServerElementSectionData;


/**
 * Implementations both draw content and build keyed items; render passes the composer and changed flags it
 * receives through unchanged.
 */
public interface ElementRenderer2 {
	void render(ElementRenderer renderer, RenderContext context, DataProvider provider, Modifier modifier, Composer composer, int changed);

	/**
	 * Takes the Modifier.Companion type rather than the Modifier taken by render.
	 */
	KeyedStore createItem(ElementRouter router, RenderContext context, ServerElementSectionData data, LazyListScope itemScope,
	                      Modifier.Companion modifier);
}
