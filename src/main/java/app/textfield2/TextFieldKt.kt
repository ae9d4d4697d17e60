/*
 * Lays out a text field whose label sits in the input row when labelProgress is 0 and in its own
 * row above the input when it is 1, blending the two in between. TextField picks the text color,
 * provides the selection colors and passes everything on to TextFieldContent. DecorationBox wraps
 * each slot in a Layout child tagged with a string layout id and hands them to a
 * TextFieldMeasurePolicy rebuilt from its keys. computeHeight turns the measured slot heights, the
 * padding and labelProgress into the field's total height in pixels.
 */
package app.textfield2

import app.textfield.DecorationStyle
import app.textfield.TextFieldDimens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import app.textfieldcommon.MinFocusedLabelHeight
import app.textfieldcommon.MinSupportingTextHeight
import app.textfieldcommon.MinTextHeight
import app.textfieldcommon.PrefixSuffixPadding
import app.textfieldcommon.TextFieldColors
import app.textfieldcommon.TextFieldDefaults
import androidx.compose.ui.util.lerp
import app.textfieldcommon.textColor

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Returns the field height in pixels from measured child heights in pixels, with padding given in
 * dp and converted through density. Example: padding 16+16 dp at density 2 is 64 px, and
 * verticalPadding 8 dp gives 32 px, so progress 0.5 gives 48 px. With labelHeight 40 and text 30,
 * middleHeight is max(30, 20) = 30, so height is 48 + 20 + 30 = 98. With leading 56 and supporting
 * 20 the result is max(56, 98) + 20 = 118, unless constraints.minHeight is larger.
 */
fun computeHeight(
  textFieldHeight: Int,
  type: TextFieldDimens,
  size: DecorationStyle,
  labelHeight: Int,
  leadingHeight: Int,
  trailingHeight: Int,
  prefixHeight: Int,
  suffixHeight: Int,
  placeholderHeight: Int,
  supportingHeight: Int,
  labelProgress: Float,
  constraints: Constraints,
  density: Float,
  paddingValues: PaddingValues,
): Int {
  val hasLabel = labelHeight > 0
  // Standard and Filled share the filled padding, and Contained and Outlined share the outlined
  // one; the value is used only when a label is present.
  val verticalPadding = when (size) {
    DecorationStyle.Standard, DecorationStyle.Filled -> type.filledVerticalPadding
    DecorationStyle.Contained, DecorationStyle.Outlined -> type.outlinedVerticalPadding
  }
  // Dp.value times density gives pixels, so paddingPx stays a Float until the final roundToInt.
  var paddingPx = (paddingValues.calculateTopPadding() + paddingValues.calculateBottomPadding()).value * density
  if (hasLabel) {
    val labelPaddingPx = (verticalPadding * 2).value * density
    // blend between the padding used with a resting label and the content padding
    paddingPx = labelProgress * paddingPx + (1 - labelProgress) * labelPaddingPx
  }
  // A resting label shares the input row, so its height counts here in full at progress 0 and
  // falls to nothing at progress 1.
  val middleHeight = maxOf(
    textFieldHeight,
    placeholderHeight,
    prefixHeight,
    suffixHeight,
    lerp(labelHeight, 0, labelProgress),
  )
  // The raised label adds its own row on top of the middle row; the Int lerp rounds each share, so
  // the two label terms always sum to labelHeight.
  val height = paddingPx + lerp(0, labelHeight, labelProgress) + middleHeight
  // Icons are compared only against the text area, while supporting text is always added below it;
  // constraints.minHeight sets the floor.
  return max(
    constraints.minHeight,
    max(leadingHeight, max(trailingHeight, height.roundToInt())) + supportingHeight,
  )
}

/**
 * When singleLine is true, maxLines defaults to 1 but can still be overridden.
 */
@Composable
fun TextField(
  value: String,
  onValueChange: (String) -> Unit,
  size: DecorationStyle = variantLocal.current,
  type: TextFieldDimens = inputTypeLocal.current,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  textStyle: TextStyle = LocalTextStyle.current,
  label: @Composable (() -> Unit)? = null,
  placeholder: @Composable (() -> Unit)? = null,
  leadingIcon: @Composable (() -> Unit)? = null,
  trailingIcon: @Composable (() -> Unit)? = null,
  prefix: @Composable (() -> Unit)? = null,
  suffix: @Composable (() -> Unit)? = null,
  supportingText: @Composable (() -> Unit)? = null,
  isError: Boolean = false,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  singleLine: Boolean = false,
  maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
  minLines: Int = 1,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  shape: Shape = TextFieldDefaults.shape,
  colors: TextFieldColors = TextFieldDefaults.colors(),
) {
  // the style's own color wins; otherwise the color comes from the field state
  val styleColor = textStyle.color
  val textColor = if (styleColor == Color.Unspecified) {
    colors.textColor(enabled, isError, interactionSource).value
  } else {
    styleColor
  }
  // Merging puts the resolved color into the style passed down, so the content below never has to
  // resolve it again.
  val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
  // The selection colors apply only to composables inside this provider, which includes the whole
  // content.
  CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
    TextFieldContent(
      modifier = modifier,
      size = size,
      colors = colors,
      isError = isError,
      text = value,
      onTextChange = onValueChange,
      enabled = enabled,
      readOnly = readOnly,
      textStyle = mergedTextStyle,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      maxLines = maxLines,
      minLines = minLines,
      visualTransformation = visualTransformation,
      interactionSource = interactionSource,
      type = type,
      label = label,
      placeholder = placeholder,
      leading = leadingIcon,
      trailing = trailingIcon,
      prefix = prefix,
      suffix = suffix,
      supporting = supportingText,
      shape = shape,
    )
  }
}

/**
 * placeholder receives a Modifier rather than being wrapped, so it carries the same id and padding
 * as the input. The container is emitted first and without a layout id.
 */
@Composable
fun DecorationBox(
  textField: @Composable () -> Unit,
  label: @Composable (() -> Unit)?,
  placeholder: @Composable ((Modifier) -> Unit)?,
  leading: @Composable (() -> Unit)?,
  trailing: @Composable (() -> Unit)?,
  prefix: @Composable (() -> Unit)?,
  suffix: @Composable (() -> Unit)?,
  singleLine: Boolean,
  labelProgress: Float,
  container: @Composable () -> Unit,
  supporting: @Composable (() -> Unit)?,
  paddingValues: PaddingValues,
  type: TextFieldDimens,
  size: DecorationStyle,
  modifier: Modifier = Modifier,
) {
  // The measure policy is rebuilt when labelProgress, singleLine, paddingValues, size or type change.
  val measurePolicy = remember(labelProgress, singleLine, paddingValues, size, type) {
    TextFieldMeasurePolicy(singleLine, labelProgress, paddingValues, size, type)
  }
  val layoutDirection = LocalLayoutDirection.current
  // textPadding is added to the text-side horizontal padding of the label, prefix, suffix and
  // input; at 0.dp it leaves them unchanged.
  val textPadding = 0.dp
  Layout(
    modifier = modifier,
    content = {
      container()
      if (leading != null) {
        // The leading icon keeps the content start padding, and the trailing icon below keeps the
        // end padding, resolved for the current layout direction.
        Box(
          modifier = Modifier
            .layoutId("Leading")
            .padding(start = paddingValues.calculateStartPadding(layoutDirection)),
          contentAlignment = Alignment.Center,
        ) {
          leading()
        }
      }
      if (trailing != null) {
        Box(
          modifier = Modifier
            .layoutId("Trailing")
            .padding(end = paddingValues.calculateEndPadding(layoutDirection)),
          contentAlignment = Alignment.Center,
        ) {
          trailing()
        }
      }
      // icons replace the content padding on their side
      var startPadding = paddingValues.calculateStartPadding(layoutDirection)
      var endPadding = paddingValues.calculateEndPadding(layoutDirection)
      if (leading != null) {
        startPadding = type.iconPadding
      }
      if (trailing != null) {
        endPadding = type.iconPadding
      }
      if (label != null) {
        // The label's minimum height moves from MinTextHeight at rest to MinFocusedLabelHeight
        // when raised, and wrapContentHeight keeps a shorter label at that minimum.
        Box(
          Modifier
            .layoutId("Label")
            .heightIn(min = lerp(MinTextHeight, MinFocusedLabelHeight, labelProgress))
            .wrapContentHeight()
            .padding(start = startPadding + textPadding, end = endPadding)
        ) {
          label()
        }
      }
      if (prefix != null) {
        // The prefix takes the field's start padding and puts PrefixSuffixPadding toward the text;
        // the suffix below mirrors this on the end side.
        Box(
          Modifier
            .layoutId("Prefix")
            .heightIn(min = MinTextHeight)
            .wrapContentHeight()
            .padding(start = startPadding + textPadding, end = PrefixSuffixPadding)
        ) {
          prefix()
        }
      }
      if (suffix != null) {
        Box(
          Modifier
            .layoutId("Suffix")
            .heightIn(min = MinTextHeight)
            .wrapContentHeight()
            .padding(start = PrefixSuffixPadding, end = endPadding + textPadding)
        ) {
          suffix()
        }
      }
      val textFieldModifier = Modifier
        .heightIn(min = TextFieldMinHeight)
        .wrapContentHeight()
        .padding(
          start = if (prefix == null) startPadding + textPadding else 0.dp,
          end = if (suffix == null) endPadding + textPadding else 0.dp,
        )
      if (placeholder != null) {
        // The placeholder and the input share textFieldModifier, so both get the same minimum
        // height and horizontal insets. Start padding is zero when a prefix is present because the
        // prefix already carries it, and the suffix works the same way at the end.
        placeholder(Modifier.layoutId("Hint").then(textFieldModifier))
      }
      Box(
        modifier = Modifier.layoutId("TextField").then(textFieldModifier),
        propagateMinConstraints = true,
      ) {
        // propagateMinConstraints passes the Box's minimum size, including TextFieldMinHeight,
        // down to the input.
        textField()
      }
      if (supporting != null) {
        // Supporting text is not inset horizontally and gets only type.supportingTopPadding above
        // it.
        Box(
          Modifier
            .layoutId("Supporting")
            .heightIn(min = MinSupportingTextHeight)
            .wrapContentHeight()
            .padding(top = type.supportingTopPadding)
        ) {
          supporting()
        }
      }
    },
    measurePolicy = measurePolicy,
  )
}
