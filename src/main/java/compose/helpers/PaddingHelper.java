package compose.helpers;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public abstract class PaddingHelper {

	/**
	 * height is taken in dp. $changed is passed on unchanged to Spacer, so it must
	 * describe that call.
	 */
	public static void addSpacer(float height, Modifier.Companion modifier, Composer $composer,
	                             int $changed) {
		SpacerKt.Spacer(ComposeNodes.size(modifier, height), $composer, $changed);

	}
}
