package compose.helpers;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose members that compiled code calls and Kotlin source can't: @PublishedApi internal ones and composable getters. */
public abstract class ComposeInternals {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static WindowInsets scaffoldContentWindowInsets(Composer composer, int changed) {
        return ScaffoldDefaults.INSTANCE.getContentWindowInsets(composer, changed);
    }
}
