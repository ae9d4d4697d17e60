/*
 * Builds app.textfield2's field layout. ContainerContent paints the container colour under the id
 * "Container", and TextFieldContent adds error semantics before handing off to
 * TextFieldContentLambda. TextFieldMeasurePolicy finds each child by its layout id to size and
 * place it. The policy ignores children with other ids, and a missing slot counts as zero size.
 */
package app.textfield2

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.lerp
import app.textfield.DecorationStyle
import app.textfield.TextFieldDimens
import app.textfieldcommon.TextFieldColors
import app.textfieldcommon.stateColor
import com.netflix.nfgsdk.R
import kotlin.math.roundToInt

/** Minimum height of the text itself, and of a whole field of the Standard and Contained styles. */
internal val TextFieldMinHeight = 24.dp
internal val ContainerMinHeight = 56.dp

/** The field's container: its state's container colour behind [container]. */
internal class ContainerContent(
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val container: @Composable () -> Unit,
) {
    @Composable
    fun renderContainer() {
        val color = stateColor(enabled, isError, interactionSource, colors.disabledContainerColor, colors.errorContainerColor, colors.focusedContainerColor, colors.unfocusedContainerColor)
        // The measure policy looks up this id and measures the box at a fixed width and at the
        // height above the supporting row, so the colour never reaches under the supporting text.
        Box(Modifier.layoutId("Container").background(color)) { container() }
    }
}

/** The field in its error state tells accessibility services so; the rest is [TextFieldContentLambda]. */
@Composable
internal fun TextFieldContent(
    modifier: Modifier, size: DecorationStyle, colors: TextFieldColors, isError: Boolean, text: String, onTextChange: (String) -> Unit,
    enabled: Boolean, readOnly: Boolean, textStyle: TextStyle, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions,
    singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation, interactionSource: MutableInteractionSource,
    type: TextFieldDimens, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?, leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?, prefix: (@Composable () -> Unit)?, suffix: (@Composable () -> Unit)?,
    supporting: (@Composable () -> Unit)?, shape: Shape,
) {
    // Resolved here because the semantics block is not composable and cannot call stringResource.
    val message = stringResource(R.string.default_error_message)
    // Error semantics are added only while isError holds; otherwise the caller's modifier passes
    // through unchanged.
    TextFieldContentLambda(
    if (isError) modifier.semantics { error(message) } else modifier, size, colors, isError, text, onTextChange, enabled, readOnly, textStyle,
    keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, interactionSource, type, label, placeholder,
    leading, trailing, prefix, suffix, supporting, shape,
).renderField()
}

/**
 * A missing slot reads as 0 through these extensions, so the arithmetic below needs no null
 * checks.
 */
private val Placeable?.w get() = this?.width ?: 0
private val Placeable?.h get() = this?.height ?: 0

/**
 * Lays out DecorationBox's children by their layout ids: icons at the sides, centred on the container; prefix, text
 * (or its placeholder) and suffix in the middle row, below the label's risen share ([labelProgress]); the supporting
 * text under the container. The height is computeHeight's.
 */
internal class TextFieldMeasurePolicy(
    private val singleLine: Boolean,
    private val labelProgress: Float,
    private val paddingValues: PaddingValues,
    private val size: DecorationStyle,
    private val type: TextFieldDimens,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Only the first child with a given id is measured; an absent id returns null.
        fun measure(id: String, c: Constraints) = measurables.firstOrNull { it.layoutId == id }?.measure(c)
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val leading = measure("Leading", loose)
        // Each side shrinks the room for the next: with maxWidth 300 and a 48 px leading icon, the
        // trailing icon may be at most 252 px.
        val trailing = measure("Trailing", loose.offset(-leading.w))
        val row = loose.offset(-leading.w - trailing.w)
        val prefix = measure("Prefix", row)
        val suffix = measure("Suffix", row.offset(-prefix.w))
        val label = measure("Label", row)
        val supporting = measure("Supporting", loose)
        // Text and hint also lose the supporting row's height, so they cannot grow into it.
        val text = row.offset(-prefix.w - suffix.w, -supporting.h)
        val textField = measure("TextField", text)
        val hint = measure("Hint", text)
        // The widest of the content row, the label row and the supporting text, at least minWidth
        // and capped at maxWidth. For example, icons of 48 and 48 with text 120 give 216 even when
        // the label is only 100.
        val width = maxOf(leading.w + trailing.w + prefix.w + suffix.w + maxOf(textField.w, hint.w), leading.w + trailing.w + label.w,
            supporting.w, constraints.minWidth).coerceAtMost(constraints.maxWidth)
        val height = computeHeight(textField.h, type, size, label.h, leading.h, trailing.h, prefix.h, suffix.h, hint.h, supporting.h,
            labelProgress, constraints, density, paddingValues)
        // Container, icons and the middle row are centred on this height only; the supporting text
        // sits below it.
        val boxHeight = height - supporting.h
        val container = measure("Container", Constraints.fixed(width, boxHeight))
        // The share of the label height taken by the risen label: a 16 px label at progress 0.5
        // gives 8.
        val risen = lerp(0, label.h, labelProgress)
        // At progress 0 the label still sits in the middle row, so the row is at least the label's
        // height; at progress 1 the label adds nothing.
        val middle = maxOf(textField.h, hint.h, prefix.h, suffix.h, lerp(label.h, 0, labelProgress))
        // Centres the risen label plus the middle row in the box; for example, box 56, risen 16
        // and middle 24 give top 8. Content taller than the box starts at 0, not above it.
        val top = ((boxHeight - risen - middle) / 2).coerceAtLeast(0)
        return layout(width, height) {
            container?.place(0, 0)
            leading?.place(0, (boxHeight - leading.h) / 2)
            trailing?.place(width - trailing.w, (boxHeight - trailing.h) / 2)
            // At progress 1 the label sits at top; at progress 0 it is centred in the middle row,
            // so middle 24 and label 16 give top + 4.
            label?.place(leading.w, top + ((1 - labelProgress) * ((middle - label.h) / 2).coerceAtLeast(0)).roundToInt())
            prefix?.place(leading.w, top + risen)
            textField?.place(leading.w + prefix.w, top + risen)
            hint?.place(leading.w + prefix.w, top + risen)
            // The suffix hugs the trailing icon at the right edge, not the end of the text.
            suffix?.place(width - trailing.w - suffix.w, top + risen)
            supporting?.place(0, boxHeight)
        }
    }
}
