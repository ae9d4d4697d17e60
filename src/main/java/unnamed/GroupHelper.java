package unnamed;

import androidx.compose.runtime.t_2;

import kotlin.jvm.functions.Function2;

public abstract class GroupHelper {
    public static void composeGroup(int key, t_2 interactionSource, int value, Function2 block) {
        // D(key) must precede v, which receives value and block unchanged.
        interactionSource.D(key);
        interactionSource.v(value, block);
    }
}
