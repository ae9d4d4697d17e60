package compose.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.lazyitems.DataProvider;

public interface Constants {
	/**
	 * The singleton that hands out the shared renderer (RendererSingleton.getRenderer).
	 */
	RendererSingleton DEFAULT_PROVIDER = RendererSingleton.INSTANCE;

	/** Draws the loading (shimmer) form of a page, section or entity (compiler-output signature). */
	void renderEntity(DataProvider entity, Modifier modifier, Composer composer, int changed);
}
