/*
 * Captures the arguments for TextFieldComposablesKt.rerenderDecorated and replays them. invoke
 * casts its two arguments to Composer and Integer, appends them after the stored values and
 * returns whatever rerenderDecorated returns. Every field is final and set only in the
 * constructor, so repeated invocations differ only in the composer and integer passed in.
 */
package app.textfield2;

import androidx.compose.foundation.interaction.h_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import textfieldstate.TextFieldColors;

public final class ButtonLambda implements Function2 {
  public final h_2 interactionSource;
  public final k1_2 layoutModifier;
  public final TextFieldColors colors;
  public final boolean enabled;
  public final Function2 leadingIcon;
  /**
   * trailingIcon is the only three-argument function here. Several two-argument Function2 fields
   * sit side by side, so swapping them in the constructor or in invoke is not caught by the
   * compiler.
   */
  public final Function3 trailingIcon;
  public final Function2 prefixIcon;
  public final Function2 suffixIcon;
  public final Function2 supportingText;
  public final Function2 errorText;
  public final Function2 label;
  public final Function2 placeholder;
  /**
   * lineHeight is the single float and is forwarded in the thirteenth position. The ints desc,
   * flags and length come last, just before the composer.
   */
  public final float lineHeight;
  public final Function2 labelOffset;
  public final androidx.compose.ui.p_2 modifier;
  public final boolean stateDescription;
  public final boolean focusable;
  public final int desc;
  public final int flags;
  public final int length;

  public ButtonLambda(final h_2 interactionSource, final k1_2 layoutModifier,
      final TextFieldColors colors, final boolean enabled, final Function2 leadingIcon,
      final Function3 trailingIcon, final Function2 prefixIcon, final Function2 suffixIcon,
      final Function2 supportingText, final Function2 errorText, final Function2 label,
      final Function2 placeholder, final float
      lineHeight, final Function2 labelOffset, final androidx.compose.ui.p_2 modifier, final boolean
      stateDescription, final boolean focusable, final int desc, final int flags, final int
      length) {
    this.interactionSource = interactionSource;
    this.layoutModifier = layoutModifier;
    this.colors = colors;
    this.enabled = enabled;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.prefixIcon = prefixIcon;
    this.suffixIcon = suffixIcon;
    this.supportingText = supportingText;
    this.errorText = errorText;
    this.label = label;
    this.placeholder = placeholder;
    this.lineHeight = lineHeight;
    this.labelOffset = labelOffset;
    this.modifier = modifier;
    this.stateDescription = stateDescription;
    this.focusable = focusable;
    this.desc = desc;
    this.flags = flags;
    this.length = length;
  }

  /**
   * A first argument that is not a Composer, or a second that is not an Integer, fails the cast
   * with ClassCastException before rerenderDecorated is called.
   */
  @Override
  public final Object invoke(final Object composer, final Object
      pv) {
    return TextFieldComposablesKt.rerenderDecorated(interactionSource, layoutModifier, colors, enabled, leadingIcon, trailingIcon, prefixIcon, suffixIcon, supportingText, errorText, label, placeholder, lineHeight, labelOffset, modifier, stateDescription, focusable, desc, flags, length, (Composer) composer, (Integer) pv);
  }
}
