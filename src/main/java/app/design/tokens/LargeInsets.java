/*
 * A shared singleton BubbleShape built from g_2.k of 8, 11.5 and the negation of g_2.k(5.8), with
 * 0 as the last argument.
 */
package app.design.tokens;

public final class LargeInsets extends BubbleShape {
    public static final LargeInsets INSTANCE = new LargeInsets();

    public LargeInsets() {
        super(androidx.compose.ui.unit.g_2.k(8), androidx.compose.ui.unit.g_2.k(11.5f), androidx.compose.ui.unit.g_2.k(-androidx.compose.ui.unit.g_2.k(5.8f)), 0);
    }
}
