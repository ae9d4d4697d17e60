/*
 * Captures sixteen text arguments in an immutable Function2 so a composer can invoke the call
 * again. invoke forwards the captured values in constructor order, plus the composer and an int
 * flag, to ContinuePlayingExpandedKt.gameTitleTextUpdate. It returns Unit.INSTANCE whatever that
 * call does.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.theme.TypographyStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final TypographyStyle fontFamily;
    public final long fontSize;
    /**
     * Field names and types differ: fontWeight holds a TextDecoration and textDecoration holds a
     * TextAlign. They reach gameTitleTextUpdate in these positions, so reordering them changes
     * which parameter receives which value.
     */
    public final TextDecoration fontWeight;
    public final TextAlign textDecoration;
    public final long letterSpacing;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    /**
     * changedBits, changedBits2 and defaultBits are fixed at construction and sent unchanged. The
     * per-call flag comes separately through invoke's second argument.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public TextComposable(
            String text,
            long color,
            Modifier modifier,
            TypographyStyle fontFamily,
            long fontSize,
            TextDecoration fontWeight,
            TextAlign textDecoration,
            long letterSpacing,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            Function1 onTextLayout,
            int changedBits,
            int changedBits2,
            int defaultBits
    ) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.textDecoration = textDecoration;
        this.letterSpacing = letterSpacing;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedBitsObject) {
        Composer part = (Composer) composer;
        // A non-Integer second argument throws ClassCastException and null throws
        // NullPointerException on unboxing, so gameTitleTextUpdate is not reached.
        int changedBit = (Integer) changedBitsObject;
        ContinuePlayingExpandedKt.gameTitleTextUpdate(text, color, modifier,
                fontFamily, fontSize, fontWeight, textDecoration, letterSpacing, overflow, softWrap, maxLines, minLines, onTextLayout,
                changedBits, changedBits2, defaultBits, part, changedBit
        );
        return Unit.INSTANCE;
    }
}
