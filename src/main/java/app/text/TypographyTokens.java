/*
 * Declares a shared font-family span style plus seven Compose text styles, one per text role, for
 * implementers to supply.
 */
package app.text;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

public interface TypographyTokens {
    SpanStyle getFontFamily();

    TextStyle getTitleStyle();
    TextStyle getSubtitleStyle();
    TextStyle getBodyStyle();
    TextStyle getCaptionStyle();
    TextStyle getOverlineStyle();
    TextStyle getButtonStyle();
    TextStyle getLinkStyle();
}
