package app.lazyitems;

import androidx.compose.foundation.lazy.y_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.p_2;

import com.netflix.depp.api.RenderContext;
import com.netflix.depp.impl.pinot.model.ServerElementSectionData;
import compose.helpers.PinotElementRouter;

/**
 * Implementations both draw content and build keyed items; render passes the $composer and $key it
 * receives through unchanged.
 */
public interface ElementRenderer2 {
	void render(ElementRenderer renderer, RenderContext context, DataProvider provider, p_2 modifier, t_2 $composer, int $key);

	/**
	 * Takes the p_2.a_2 modifier type rather than the p_2 taken by render.
	 */
	KeyedStore createItem(PinotElementRouter router, RenderContext context, ServerElementSectionData data, y_2 itemScope,
	                      p_2.a_2 modifier);
}
