/*
 * Wraps a composable lambda and a callback as a Function2 that either skips its group or invokes
 * the lambda with the callback. It also offers a static string transform that XORs each char with
 * a lazily built key table.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SkippableLambda implements Function2 {
    public final Function3 content;
    public final Function1 callback;

    public SkippableLambda(androidx.compose.runtime.internal.ComposableLambda widget, Function1 modifier) {
        this.content = widget;
        this.callback = modifier;
    }

    /**
     * Builds decodeKeys once on first call, 32767 chars each in 0 to 62 because of the modulo,
     * then XORs input char i with key i. Inputs longer than 32767 chars throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeString(String input) {
        char[] keys = SkippableLambda.decodeKeys;
        int i = 0;
        if (keys == null) {
            SkippableLambda.decodeKeys = new char[32767];
            int key = 3;
            for (int j = 0; j < 32767; j++) {
                key = (key + (key ^ j) + 54) % 63;
                SkippableLambda.decodeKeys[j] = (char) key;
            }
        }
        char[] result = new char[input.length()];
        char[] inputChars = input.toCharArray();
        while (i < input.length()) {
            result[i] += (char) (inputChars[i] ^ SkippableLambda.decodeKeys[i]);
            i++;
        }
        return new String(result);
    }

    public static char[] decodeKeys;

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        // Mask 11 ignores the bit worth 4: flags 6 give 2 and can reach skipToGroupEnd(), flags 3 never do.
        if ((((Number) flags).intValue() & 11) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // The flags do not reach the lambda on this path, which always gets 0 as its changed
            // value.
            this.content.invoke(this.callback, currentComposer, 0);
        }
        return Unit.INSTANCE;
    }
}
