package app.text;

import androidx.compose.ui.text.i0_2;
import androidx.compose.ui.text.w0_2;

/**
 * One font family plus a separate text style for each of seven roles.
 */
public interface TypographyTokens {
    i0_2 getFontFamily();

    w0_2 getTitleStyle();
    w0_2 getSubtitleStyle();
    w0_2 getBodyStyle();
    w0_2 getCaptionStyle();
    w0_2 getOverlineStyle();
    w0_2 getButtonStyle();
    w0_2 getLinkStyle();
}
