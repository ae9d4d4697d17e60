/*
 * A shared singleton BubbleShape built from g_2.k of 4, 8 and the negation of g_2.k(5.3), with 0
 * as the last argument.
 */
package app.design.tokens;

public final class SmallInsets extends BubbleShape {
    public static final SmallInsets INSTANCE = new SmallInsets();

    public SmallInsets() {
        super(androidx.compose.ui.unit.g_2.k(4), androidx.compose.ui.unit.g_2.k(8), androidx.compose.ui.unit.g_2.k(-androidx.compose.ui.unit.g_2.k(5.3f)), 0);
    }
}
