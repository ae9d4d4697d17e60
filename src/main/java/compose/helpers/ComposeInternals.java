package compose.helpers;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Compose members that compiled code calls and Kotlin source can't: @PublishedApi internal ones and composable getters. */
public abstract class ComposeInternals {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** Raw type: ComposeUiNode is internal to Kotlin callers. */
    public static Function3 modifierMaterializerOf(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }

    /** ComposeUiNode.Companion, typed Object for the same reason. */
    public static Object uiNodes() {
        return ComposeUiNode.Companion;
    }

    public static Function0 nodeConstructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    /** The BoxScope compiled Box content runs in (an internal object in Kotlin). */
    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    /** The ColumnScope compiled Column content runs in. */
    public static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }

    /** The RowScope compiled Row content runs in. */
    public static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    /** The screen is wide enough for the alternate layout (a composable getter: Kotlin source can't call it from compiled code). */
    public static boolean overWidthThreshold(Composer composer, int changed) {
        return com.netflix.mediaclient.ui.common.compose.BottomSheetLayoutKt.overWidthThreshold(composer, changed);
    }

    public static WindowInsets scaffoldContentWindowInsets(Composer composer, int changed) {
        return ScaffoldDefaults.INSTANCE.getContentWindowInsets(composer, changed);
    }

    /** A Box's measure policy for [alignment] (composable and @PublishedApi internal). */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }
}
