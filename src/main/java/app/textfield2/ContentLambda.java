/*
 * Stores the arguments for TextFieldKt.updateDecorationBox. When invoked with a Composer and an
 * Integer, it forwards them in stored order followed by those two and returns the call's result.
 * Fields are final and assigned once, so each invocation repeats the same decoration-box call.
 */
package app.textfield2;

import app.textfield.DecorationStyle;
import textfield.TextFieldDimens;

import androidx.compose.foundation.layout.k1_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2 {
  public final Function2 content;
  public final Function2 leading;
  public final Function3 trailing;
  public final Function2 background;
  public final Function2 header;
  public final Function2 footer;
  public final Function2 max;
  public final boolean isError;
  /**
   * supportingText is a float and isError a boolean; what a field holds follows from its position
   * in the updateDecorationBox call, not from its name.
   */
  public final float supportingText;
  public final Function2 readOnly;
  public final Function2 onValueChange;
  public final k1_2 contentPadding;
  public final TextFieldDimens shape;
  public final DecorationStyle innerTextField;
  public final androidx.compose.ui.p_2 modifier;
  /**
   * minHeight, maxHeight and minWidth are plain ints forwarded last before the composer. Keep
   * their order identical in the constructor and in invoke, since a swap still compiles.
   */
  public final int minHeight;
  public final int maxHeight;
  public final int minWidth;

  public ContentLambda(final Function2 content, final Function2 leading, final Function3 trailing,
      final Function2 background, final Function2 header, final Function2 footer, final Function2
      max, final boolean isError, final float supportingText, final Function2 readOnly, final
      Function2 onValueChange, final k1_2 contentPadding, final TextFieldDimens shape, final
      DecorationStyle innerTextField, final androidx.compose.ui.p_2 modifier, final int
      minHeight, final int maxHeight, final int minWidth) {
    this.content = content;
    this.leading = leading;
    this.trailing = trailing;
    this.background = background;
    this.header = header;
    this.footer = footer;
    this.max = max;
    this.isError = isError;
    this.supportingText = supportingText;
    this.readOnly = readOnly;
    this.onValueChange = onValueChange;
    this.contentPadding = contentPadding;
    this.shape = shape;
    this.innerTextField = innerTextField;
    this.modifier = modifier;
    this.minHeight = minHeight;
    this.maxHeight = maxHeight;
    this.minWidth = minWidth;
  }

  /**
   * Both casts throw ClassCastException on arguments of another type.
   */
  @Override
  public final Object invoke(final Object composer, final Object pv) {
    return TextFieldKt.updateDecorationBox(content, leading, trailing, background, header, footer, max, isError, supportingText, readOnly, onValueChange, contentPadding, shape, innerTextField, modifier, minHeight, maxHeight, minWidth, (Composer) composer, (Integer) pv);
  }
}
