package compose.helpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public abstract class LayoutHelper {

	/**
	 * The policy is computed first, and only then is groupKey passed to $composer.startReplaceableGroup. Keep this
	 * order when editing.
	 */
	public static MeasurePolicy rememberBoxPolicy(Alignment.Companion alignment, Arrangement.Vertical horizontalArrangement, Composer $composer, int $changed, int groupKey) {
		MeasurePolicy policy = ColumnKt.columnMeasurePolicy(horizontalArrangement, alignment.getStart(), $composer, $changed);
		$composer.startReplaceableGroup(groupKey);
		return policy;
	}

	/** A Row's measure policy (compiled Row code calls it; it is internal to Kotlin callers). */
	public static MeasurePolicy rowPolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer $composer, int $changed) {
		return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, $changed);
	}
}
