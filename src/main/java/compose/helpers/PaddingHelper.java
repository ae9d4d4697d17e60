package compose.helpers;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.unit.g_2;

public abstract class PaddingHelper {

	/**
	 * height goes through g_2.k before use. $changed is passed on unchanged to h2_2.a, so it must
	 * describe that call.
	 */
	public static void addSpacer(float height, p_2.a_2 modifier, t_2 $composer,
	                             int $changed) {
		h2_2.a(e2_2.w(modifier, g_2.k(height)), $composer, $changed);

	}
}
