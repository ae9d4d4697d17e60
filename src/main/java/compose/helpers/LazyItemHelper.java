package compose.helpers;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

/** Adds a compiler-output item lambda to a lazy list, which Kotlin can't pass as a @Composable. */
public abstract class LazyItemHelper {
    public static void item(LazyListScope scope, Object key, Object contentType, Function3 content) {
        scope.item(key, contentType, content);
    }
}
