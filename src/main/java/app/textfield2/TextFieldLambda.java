/*
 * Holds the inputs of DecoratedTextFieldKt.decorationBoxUpdate and replays them. invoke casts its
 * arguments to Composer and Integer, passes every stored field in declaration order followed by
 * those two, and returns the result. The values come from the constructor alone and never change,
 * so every invocation repeats the same call.
 */
package app.textfield2;

import app.textfield.DecorationStyle;
import textfield.TextFieldDimens;

import androidx.compose.foundation.interaction.h_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t3_2;
import androidx.compose.ui.text.input.b1_2;

import kotlin.jvm.functions.Function2;

import textfieldstate.TextFieldColors;
import textfieldstate.TextFieldState;

public final class TextFieldLambda implements Function2 {
  /**
   * What each field holds is set by its position in decorationBoxUpdate, not by its name. For
   * instance, colors is typed DecorationStyle and contentPadding is typed TextFieldColors.
   */
  public final TextFieldState state;
  public final String label;
  public final Function2 content;
  public final boolean enabled;
  public final boolean readOnly;
  public final b1_2 visualTransformation;
  public final h_2 interactionSource;
  public final DecorationStyle colors;
  public final TextFieldDimens shape;
  public final boolean singleLine;
  /**
   * Seven consecutive Function2 fields, leadingIcon through errorContent, share one type.
   * Misordering them in the constructor or in invoke compiles silently and routes content to the
   * wrong slot.
   */
  public final Function2 leadingIcon;
  public final Function2 trailingIcon;
  public final Function2 placeholder;
  public final Function2 prefix;
  public final Function2 suffix;
  public final Function2 supportingText;
  public final Function2 errorContent;
  public final t3_2 brush;
  public final TextFieldColors contentPadding;
  public final k1_2 layoutConstraints;
  public final Function2 decorationBox;
  /**
   * The four int bounds go last before the composer, in the order minWidth, maxWidth, minHeight,
   * maxHeight; being the same type, a swap is not caught by the compiler.
   */
  public final int minWidth;
  public final int maxWidth;
  public final int minHeight;
  public final int maxHeight;

  public TextFieldLambda(final TextFieldState state, final String label, final Function2 content,
      final boolean enabled, final boolean readOnly, final b1_2 visualTransformation,
      final h_2 interactionSource, final DecorationStyle colors, final TextFieldDimens shape,
      final boolean singleLine, final Function2 leadingIcon, final Function2 trailingIcon,
      final Function2 placeholder, final Function2 prefix, final Function2 suffix,
      final Function2 supportingText, final Function2 errorContent, final t3_2 brush,
      final TextFieldColors contentPadding, final k1_2 layoutConstraints,
      final Function2 decorationBox, final int minWidth, final int maxWidth, final int minHeight,
      final int maxHeight) {
    this.state = state;
    this.label = label;
    this.content = content;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.visualTransformation = visualTransformation;
    this.interactionSource = interactionSource;
    this.colors = colors;
    this.shape = shape;
    this.singleLine = singleLine;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.placeholder = placeholder;
    this.prefix = prefix;
    this.suffix = suffix;
    this.supportingText = supportingText;
    this.errorContent = errorContent;
    this.brush = brush;
    this.contentPadding = contentPadding;
    this.layoutConstraints = layoutConstraints;
    this.decorationBox = decorationBox;
    this.minWidth = minWidth;
    this.maxWidth = maxWidth;
    this.minHeight = minHeight;
    this.maxHeight = maxHeight;
  }

  /**
   * The cast fails with ClassCastException if the arguments are not a Composer and an Integer. The
   * result of decorationBoxUpdate is returned as is.
   */
  @Override
  public final Object invoke(final Object composer, final Object pv) {
    return DecoratedTextFieldKt.decorationBoxUpdate(state, label, content, enabled, readOnly, visualTransformation, interactionSource, colors, shape, singleLine, leadingIcon, trailingIcon, placeholder, prefix, suffix, supportingText, errorContent, brush, contentPadding, layoutConstraints, decorationBox, minWidth, maxWidth, minHeight, maxHeight, (Composer) composer, (Integer) pv);
  }
}
