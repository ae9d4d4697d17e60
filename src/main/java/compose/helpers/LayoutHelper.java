package compose.helpers;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.c_2;
import androidx.compose.ui.layout.n0_2;

public abstract class LayoutHelper {

	/**
	 * The policy is computed first, and only then is groupKey passed to $composer.N. Keep this
	 * order when editing.
	 */
	public static n0_2 rememberBoxPolicy(c_2.a_2 alignment, h_2.m_2 horizontalArrangement, t_2 $composer, int $changed, int groupKey) {
		n0_2 policy = r_2.b(horizontalArrangement, alignment.u(), $composer, $changed);
		$composer.N(groupKey);
		return policy;
	}
}
