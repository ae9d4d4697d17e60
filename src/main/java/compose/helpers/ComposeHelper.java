package compose.helpers;

import androidx.compose.runtime.t_2;

public abstract class ComposeHelper {
	/**
	 * Four calls in a fixed order: n0, E, then n0 twice. Adding, removing or reordering any of
	 * them changes the sequence sent to $composer.
	 */
	public static void finishComposition(t_2 $composer) {
		$composer.n0();
		$composer.E();
		$composer.n0();
		$composer.n0();
	}
}
