package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class GroupHelper {
    public static void composeGroup(int key, Composer interactionSource, int value, Function2 block) {
        // updateRememberedValue(key) must precede apply, which receives value and block unchanged.
        interactionSource.updateRememberedValue(key);
        interactionSource.apply(value, block);
    }
}
