package unnamed;

import androidx.compose.runtime.h3_2;
import androidx.compose.runtime.t_2;

import kotlin.jvm.functions.Function3;

public abstract class ContentInvoker {
    public static void invokeAndEnd(int changed, Function3 widget, h3_2 scrollState, t_2 composer, int endKey) {
        widget.invoke(scrollState, composer, changed);
        // N(endKey) runs only after widget returns; an exception from widget skips it.
        composer.N(endKey);
    }

}
