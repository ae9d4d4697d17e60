package compose.helpers;

import androidx.compose.runtime.Composer;

public abstract class ComposeHelper {
	/**
	 * Four calls in a fixed order: endReplaceableGroup, endNode, then endReplaceableGroup twice. Adding, removing or reordering any of
	 * them changes the sequence sent to $composer.
	 */
	public static void finishComposition(Composer $composer) {
		$composer.endReplaceableGroup();
		$composer.endNode();
		$composer.endReplaceableGroup();
		$composer.endReplaceableGroup();
	}
}
