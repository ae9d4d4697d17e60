/*
 * Captures every argument of a HawkinsTextKt.PlainText call, so the call can be replayed later
 * through the two-argument Function2 interface. invoke takes the Composer from its first argument
 * and ignores the second. It forwards the stored values unchanged except changedFlags, which gets
 * bit 0 set, and returns Unit.
 */
package app.design.text;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.theme.TypographyStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelTextLambda implements Function2 {
    /**
     * Forwarded to PlainText with its lowest bit forced on at each invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final TextAlign textAlign;
    public final String label;
    public final long fontSize;
    public final TypographyStyle shape;
    public final long letterSpacing;
    public final TextDecoration textGeometry;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final Function1 onTextLayout;
    public final int extraFlags;

    /**
     * The parameters come in the same order as PlainText's own, with the Composer inserted just
     * before the three flag ints, so a new parameter must go in the same place in both.
     */
    public LabelTextLambda(String label, long fontSize, Modifier modifier, TypographyStyle shape, long letterSpacing, TextDecoration textGeometry, TextAlign textAlign, long lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, Function1 onTextLayout, int changedFlags, int defaultFlags, int extraFlags) {
        this.label = label;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.shape = shape;
        this.letterSpacing = letterSpacing;
        this.textGeometry = textGeometry;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HawkinsTextKt.PlainText(this.label, this.fontSize, this.modifier, this.shape, this.letterSpacing, this.textGeometry, this.textAlign, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.minLines, this.onTextLayout, (androidx.compose.runtime.Composer) obj, this.changedFlags | 1, this.defaultFlags, this.extraFlags); return kotlin.Unit.INSTANCE;
    }
}
