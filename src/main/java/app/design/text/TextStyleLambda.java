/*
 * Stores an AnnotatedString together with its styling arguments, and replays them into
 * HawkinsTextKt.AnnotatedText when invoked as a Function2. invoke takes the Composer from its
 * first argument and ignores the second. It sets bit 0 of changedFlags, passes the other flags
 * unchanged and returns Unit.
 */
package app.design.text;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.theme.TypographyStyle;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;
    public final Modifier modifier;
    public final TextAlign textAlign;
    /**
     * Despite its name, this holds the text content passed to the constructor as text, and it is
     * sent as AnnotatedText's first argument.
     */
    public final AnnotatedString textStyle;
    public final Token.Color color;
    public final Theme theme;
    public final TypographyStyle shape;
    public final long fontSize;
    public final TextDecoration textGeometry;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final Function1 onTextLayout;

    /**
     * The parameters follow AnnotatedText's order, with the Composer inserted before the three
     * flag ints, so both lists must change together.
     */
    public TextStyleLambda(AnnotatedString text, Modifier modifier, Token.Color color, Theme theme, TypographyStyle shape, long fontSize, TextDecoration textGeometry, TextAlign textAlign, long lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, Function1 onTextLayout, int changedFlags, int defaultFlags, int extraFlags) {
        this.textStyle = text;
        this.modifier = modifier;
        this.color = color;
        this.theme = theme;
        this.shape = shape;
        this.fontSize = fontSize;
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
        // changedFlags | 1 forces the lowest bit: a stored 4 goes out as 5. The first argument
        // must be a Composer, or the cast throws.
        HawkinsTextKt.AnnotatedText(this.textStyle, this.modifier, this.color, this.theme, this.shape, this.fontSize, this.textGeometry, this.textAlign, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.minLines, this.onTextLayout, (androidx.compose.runtime.Composer) obj, this.changedFlags | 1, this.defaultFlags, this.extraFlags); return kotlin.Unit.INSTANCE;
    }
}
