/*
 * Holds a fixed set of text-field arguments and replays them. When invoked with a Composer and an
 * Integer, it passes every stored value, in declaration order, to TextFieldKt.updateTextField and
 * returns that call's result. The values are set once in the constructor and never change, so each
 * invocation repeats the same call; only the composer and the integer differ.
 */
package app.textfield2;

import app.textfield.DecorationStyle;
import textfield.TextFieldDimens;

import androidx.compose.foundation.interaction.j_2;
import androidx.compose.foundation.text.b0_2;
import androidx.compose.foundation.text.d0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t3_2;
import androidx.compose.ui.text.input.b1_2;
import androidx.compose.ui.text.w0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textfieldstate.TextFieldColors;

public final class BasicTextFieldLambda implements Function2 {
  /**
   * What each field holds is fixed by its position in the call in invoke, not by its name. For
   * example, label and state are booleans and decorationBox is a TextFieldDimens.
   */
  public final String value;
  public final Function1 onValueChange;
  public final DecorationStyle innerTextField;
  public final TextFieldDimens decorationBox;
  public final androidx.compose.ui.p_2 modifier;
  public final boolean enabled;
  public final boolean label;
  public final w0_2 supportingText;
  public final Function2 readOnly;
  public final Function2 onFocusChanged;
  public final Function2 onKeyEvent;
  public final Function2 onPreviewKeyEvent;
  public final Function2 fieldState;
  public final Function2 fieldName;
  public final Function2 placeholder;
  public final boolean state;
  public final b1_2 innerState;
  public final d0_2 modifier2;
  public final b0_2 suffix;
  public final boolean outlineCutout;
  /**
   * lineCount, cursorBrush, minLines, interactionSource, singleLine and maxLength are all ints.
   * Swapping two of them in the constructor or in invoke still compiles but passes wrong values.
   */
  public final int lineCount;
  public final int cursorBrush;
  public final j_2 keyboardOptions;
  public final t3_2 maxLines;
  public final TextFieldColors keyboardActions;
  public final int minLines;
  public final int interactionSource;
  public final int singleLine;
  public final int maxLength;

  /**
   * Only copies its arguments into fields and checks nothing, so a null is stored as given and
   * reaches updateTextField on every invoke.
   */
  public BasicTextFieldLambda(final String value, final Function1 onValueChange,
      final DecorationStyle innerTextField, final TextFieldDimens decorationBox,
      final androidx.compose.ui.p_2 modifier, final boolean enabled, final boolean label, final
      w0_2 supportingText, final Function2 readOnly, final Function2 onFocusChanged, final
      Function2 onKeyEvent, final Function2 onPreviewKeyEvent, final Function2 fieldState, final
      Function2 fieldName, final Function2 placeholder, final boolean state, final b1_2
      innerState, final d0_2 modifier2, final b0_2 suffix, final boolean outlineCutout, final
      int lineCount, final int cursorBrush, final j_2 keyboardOptions, final t3_2
      maxLines, final TextFieldColors keyboardActions, final int minLines, final int
      interactionSource, final int singleLine, final int maxLength) {
    this.value = value;
    this.onValueChange = onValueChange;
    this.innerTextField = innerTextField;
    this.decorationBox = decorationBox;
    this.modifier = modifier;
    this.enabled = enabled;
    this.label = label;
    this.supportingText = supportingText;
    this.readOnly = readOnly;
    this.onFocusChanged = onFocusChanged;
    this.onKeyEvent = onKeyEvent;
    this.onPreviewKeyEvent = onPreviewKeyEvent;
    this.fieldState = fieldState;
    this.fieldName = fieldName;
    this.placeholder = placeholder;
    this.state = state;
    this.innerState = innerState;
    this.modifier2 = modifier2;
    this.suffix = suffix;
    this.outlineCutout = outlineCutout;
    this.lineCount = lineCount;
    this.cursorBrush = cursorBrush;
    this.keyboardOptions = keyboardOptions;
    this.maxLines = maxLines;
    this.keyboardActions = keyboardActions;
    this.minLines = minLines;
    this.interactionSource = interactionSource;
    this.singleLine = singleLine;
    this.maxLength = maxLength;
  }

  /**
   * The first argument is cast to Composer and the second to Integer; an argument of any other
   * type throws ClassCastException before updateTextField runs.
   */
  @Override
  public final Object invoke(final Object composer, final Object
      pv) {
    return TextFieldKt.updateTextField(value, onValueChange, innerTextField, decorationBox, modifier, enabled, label, supportingText, readOnly, onFocusChanged, onKeyEvent, onPreviewKeyEvent, fieldState, fieldName, placeholder, state, innerState, modifier2, suffix, outlineCutout, lineCount, cursorBrush, keyboardOptions, maxLines, keyboardActions, minLines, interactionSource, singleLine, maxLength, (Composer) composer, (Integer) pv);
  }
}
