/*
 * Stores all arguments of a HawkinsTextKt.Markdown call and replays them when invoked as a
 * Function2. Unlike the other text wrappers, invoke passes all three flag ints unchanged. It casts
 * the first argument to t_2 and the second to Integer, and returns whatever Markdown returns
 * instead of Unit.
 */
package app.design.text;

import androidx.compose.ui.p_2;
import androidx.compose.ui.text.style.j_2;

import app.auth.modes.TextIcon;
import app.text.TrailingContent;
import app.theme.TypographyStyle;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token$Color;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;
    public final p_2 modifier;
    public final j_2 textAlign;
    public final TrailingContent trailing;
    public final String label;
    public final Function1 onValueChange;
    public final Token$Color color;
    public final Theme theme;
    public final TypographyStyle shape;
    public final long fontSize;
    public final androidx.compose.ui.text.style.k_2 textGeometry;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    /**
     * Here minLines comes before overflow, the reverse of the sibling wrappers. Both are int, so
     * swapping them compiles without any error.
     */
    public final int minLines;
    public final int overflow;
    public final Function1 onTextLayout;
    public final TextIcon icon;

    /**
     * The parameter order matches Markdown's leading parameters exactly. The two invoke arguments
     * are appended after extraFlags.
     */
    public TextFieldLambda(String label, Function1 onValueChange, p_2 modifier, Token$Color color, Theme theme, TypographyStyle shape, long fontSize, androidx.compose.ui.text.style.k_2 textGeometry, j_2 textAlign, long lineHeight, int maxLines, boolean softWrap, int minLines, int overflow, Function1 onTextLayout, TextIcon icon, TrailingContent trailing, int changedFlags, int defaultFlags, int extraFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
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
        this.minLines = minLines;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.icon = icon;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a t_2, or a second that is not an Integer, fails the cast
        // with ClassCastException before Markdown runs.
        return HawkinsTextKt.Markdown(this.label, this.onValueChange, this.modifier, this.color, this.theme, this.shape, this.fontSize, this.textGeometry, this.textAlign, this.lineHeight, this.maxLines, this.softWrap, this.minLines, this.overflow, this.onTextLayout, this.icon, this.trailing, this.changedFlags, this.defaultFlags, this.extraFlags, (androidx.compose.runtime.t_2) obj, (Integer) obj2);
    }
}
