/*
 * Renders design-system text in layers. The AnnotatedString HawkinsText merges a TypographyStyle
 * with colour, size, decoration, alignment and line-height overrides and hands the result to
 * BasicText. The other overloads wrap plain strings, or resolve a Token.Color through an explicit
 * theme or LocalTheme, before reaching it. The JvmName functions at the end take packed arguments:
 * size and line height as tagged longs, overflow as an int, a colour as a long, and an int named
 * default. They unpack these into the same HawkinsText call inside invokeComposable.
 */
package app.design.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.text.render
import app.text.textStyles
import app.theme.LocalTheme
import app.theme.textStyleOf
import app.theme.TypographyStyle
import app.theme.resolve
import app.theme.tokenColor
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import compose.helpers.argOrDefault
import compose.helpers.invokeComposable

/** The design system's text: [text] in a TypographyStyle and a colour. The family below builds on it. */
@Composable
fun HawkinsText(
    text: AnnotatedString,
    color: Color,
    modifier: Modifier = Modifier,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Unspecified size, line height and a null alignment, mapped to TextAlign.Unspecified, leave
    // the style's own values in place, so only overrides the caller actually gave replace the
    // typography defaults.
    val textStyle = textStyleOf(style).merge(
        color = color, fontSize = fontSize, textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Unspecified, lineHeight = lineHeight,
    )
    // Arguments are positional and follow BasicText's own parameter order, so reordering them
    // would silently swap overflow, softWrap, maxLines and minLines.
    BasicText(text, modifier, textStyle, onTextLayout, overflow, softWrap, maxLines, minLines)
}

/**
 * Wraps the string in an AnnotatedString with no spans; size, decoration, line height, softWrap
 * and minLines keep HawkinsText's defaults.
 */
@Composable
fun HawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = HawkinsText(AnnotatedString(text), color, modifier, style, textAlign, maxLines, overflow)

/**
 * Resolves the token through tokenColor. This overload offers no maxLines or overflow, so the text
 * is never truncated.
 */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
) = HawkinsText(AnnotatedString(text), tokenColor(color), modifier, style, textAlign)

/** Text in a colour token, resolved under [theme] (LocalTheme when null); Foreground when [color] is null. */
@Composable
fun RenderColoredText(
    text: String,
    modifier: Modifier = Modifier,
    color: Token.Color? = null,
    theme: Theme? = null,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = AnnotatedText(AnnotatedString(text), modifier, color, theme, style, textAlign, maxLines, overflow)

/**
 * The colour is resolved at composition time from a token, so the same call follows whichever
 * theme is in effect.
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Token.Color? = null,
    theme: Theme? = null,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // A null theme falls back to LocalTheme, and a null colour falls back to Foreground, so both
    // parameters are optional.
    val resolved = (theme ?: LocalTheme.current).resolve(color ?: Token.Color.Foreground)
    HawkinsText(text, resolved, modifier, style, textAlign, maxLines, overflow)
}

/**
 * Passes a null theme, so the colour always resolves under LocalTheme.
 */
@Composable
fun StyledText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
    color: Token.Color = Token.Color.Foreground,
) = AnnotatedText(text, modifier, color, null, style, textAlign)

/**
 * Same as the AnnotatedString overload for a plain string.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
    color: Token.Color = Token.Color.Foreground,
) = AnnotatedText(AnnotatedString(text), modifier, color, null, style, textAlign)

/**
 * Takes an already resolved Color and passes it through without any theme lookup.
 */
@Composable
fun PlainText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
) = HawkinsText(AnnotatedString(text), color, modifier, style, textAlign)

/** [markdown] as styled text: headings, bold, italic, links and bullet lists. */
@Composable
fun MarkdownText(markdown: String): AnnotatedString = markdown.render(textStyles()) { _, _ -> }

/**
 * The upper 32 bits tag the unit and the lower 32 hold float bits. For example, tag 1 with bits
 * 0x41800000 gives 16f, that is 16.sp. Tag 2 gives em, and any other tag, 0 included, gives
 * Unspecified.
 */
private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * 2 maps to Ellipsis and 3 to Visible; every other value, including the fallback 1 passed below,
 * maps to Clip.
 */
private fun overflow(value: Int) = when (value) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }

/** AnnotatedText in compiled form, for compiler-output callers. */
@JvmName("AnnotatedText")
fun AnnotatedText(
    text: AnnotatedString, modifier: Modifier?, color: Token.Color?, theme: Theme?, style: TypographyStyle?,
    fontSize: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, maxLines: Int,
    softWrap: Boolean, overflow: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = invokeComposable(composer) {
    // Same fallbacks as the composable AnnotatedText: LocalTheme for a null theme, Foreground for
    // a null colour.
    val resolved = (theme ?: LocalTheme.current).resolve(color ?: Token.Color.Foreground)
    // Each argOrDefault index equals that parameter's position in this function's list: maxLines
    // at 9, softWrap at 10, overflow at 11 and minLines at 12. The fallbacks match the composable
    // overloads' defaults, so keep them in step if parameters move. A null modifier or style falls
    // back to Modifier or BodyStandard.
    HawkinsText(
        text, resolved, modifier ?: Modifier, style ?: TypographyStyle.BodyStandard, textAlign,
        argOrDefault(default, 9, maxLines, Int.MAX_VALUE), overflow(argOrDefault(default, 11, overflow, 1)),
        textUnit(fontSize), textDecoration, textUnit(lineHeight), argOrDefault(default, 10, softWrap, true),
        argOrDefault(default, 12, minLines, 1), onTextLayout,
    )
}

/** RenderColoredText in compiled form. */
@JvmName("RenderColoredText")
fun RenderColoredText(
    text: String, modifier: Modifier?, color: Token.Color?, theme: Theme?, style: TypographyStyle?,
    fontSize: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, maxLines: Int,
    softWrap: Boolean, overflow: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = AnnotatedText(
    AnnotatedString(text), modifier, color, theme, style, fontSize, textDecoration, textAlign, lineHeight, maxLines,
    softWrap, overflow, minLines, onTextLayout, composer, changed, changed1, default,
)

/** PlainText in compiled form: a packed colour and no theme. */
@JvmName("PlainText")
fun PlainText(
    text: String, color: Long, modifier: Modifier?, style: TypographyStyle?, fontSize: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, maxLines: Int, softWrap: Boolean,
    overflow: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = invokeComposable(composer) {
    // Same unpacking as AnnotatedText, but the indices are one lower because this list has no
    // theme parameter. The long colour becomes a Compose Color from its packed bits.
    HawkinsText(
        AnnotatedString(text), Color(color.toULong()), modifier ?: Modifier, style ?: TypographyStyle.BodyStandard,
        textAlign, argOrDefault(default, 8, maxLines, Int.MAX_VALUE), overflow(argOrDefault(default, 10, overflow, 1)),
        textUnit(fontSize), textDecoration, textUnit(lineHeight), argOrDefault(default, 9, softWrap, true),
        argOrDefault(default, 11, minLines, 1), onTextLayout,
    )
}
