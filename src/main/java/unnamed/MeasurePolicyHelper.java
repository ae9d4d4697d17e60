package unnamed;

import androidx.compose.foundation.layout.l_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.layout.n0_2;

public abstract class MeasurePolicyHelper {
    public static n0_2 rememberMeasurePolicy(androidx.compose.ui.c_2.a_2 orientation, boolean reverseLayout, t_2 composer, int changed, int layoutDirectionTag) {
        // The policy comes from k with orientation.C() first; N with the tag always runs after it.
        n0_2 rowColumnMeasurePolicy = l_2.k(orientation.C(), reverseLayout, composer, changed);
        composer.N(layoutDirectionTag);
        return rowColumnMeasurePolicy;
    }

}
