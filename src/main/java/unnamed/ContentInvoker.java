package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public abstract class ContentInvoker {
    public static void invokeAndEnd(int changed, Function3 widget, SkippableUpdater scrollState, Composer composer, int endKey) {
        widget.invoke(scrollState, composer, changed);
        // startReplaceableGroup(endKey) runs only after widget returns; an exception from widget skips it.
        composer.startReplaceableGroup(endKey);
    }

}
