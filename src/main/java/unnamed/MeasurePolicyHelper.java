package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public abstract class MeasurePolicyHelper {
    public static MeasurePolicy rememberMeasurePolicy(androidx.compose.ui.Alignment.Companion orientation, boolean reverseLayout, Composer composer, int changed, int layoutDirectionTag) {
        // The policy comes from rememberBoxMeasurePolicy with TopStart first; startReplaceableGroup with the tag always runs after it.
        MeasurePolicy rowColumnMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(orientation.getTopStart(), reverseLayout, composer, changed);
        composer.startReplaceableGroup(layoutDirectionTag);
        return rowColumnMeasurePolicy;
    }

}
