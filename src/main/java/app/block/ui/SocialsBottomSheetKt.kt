/*
 * Renders a bottom sheet's primary and secondary buttons from a ReportSheetState, either stacked
 * in a column or side by side in a row. Each button goes through SocialsAction, which layers a
 * typed text button, a centered spinner and an actionSheet element inside one Box. The state's
 * per-action flags drive those layers: selected blanks the text and shows the spinner, and checked
 * disables the button. When checked follows a click on that same button, the button is hidden and
 * actionSheet receives true.
 */
package app.block.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.util.testTag
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonNoIcons as TypedTextButtonContent
import app.spinner.Spinner as LoadingIndicatorCompat
import app.social.loading.actionSheet

@Composable
private fun BoxScope.LoadingProgress() {
    // The modifier order matters: size fixes a 32dp box, clip rounds it, and the padding applied
    // after clip insets the indicator by 6dp on each side, leaving a 20dp drawing area.
    LoadingIndicatorCompat(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp),
        strokeWidth = 2.dp
    )
}

@Composable
fun BottomSheetActions(
    bottomSheetActions: ReportSheetState,
    modifier: Modifier = Modifier
) {
    // An action whose content is null emits nothing, so the 8dp spacing appears only when both
    // buttons are present.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = modifier) {
        PrimaryAction(
            bottomSheetActions,
            modifier = Modifier.fillMaxWidth()
        )
        SecondaryAction(
            bottomSheetActions,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun SocialsAction(
    text: String,
    type: ButtonType,
    enabled: Boolean,
    selected: Boolean,
    checked: Boolean,
    onClick: () -> Unit,
    testTagsAsResourceId: String,
    modifier: Modifier = Modifier,
    label: (() -> Unit)? = null
) {
    // This flag is set only by this button's own click, so a checked state that arrives without a
    // local click never triggers the success visuals. Nothing in this function resets it.
    var clicked by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The button is hidden while the success animation of a clicked action is shown
        val successVisible = checked && clicked
        // The click handler sets clicked before running the caller's callback. Requiring that the
        // action is not checked keeps a completed action from being pressed again.
        TypedTextButtonContent(
            type = type,
            text = if (selected) "" else text,
            onClick = {
                clicked = true
                onClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTagsAsResourceId)
                .alpha(if (successVisible) 0f else 1f),
            enabled = enabled && !checked
        )
        // The spinner's visibility follows selected alone. The empty text keeps it from
        // overlapping the label.
        AnimatedVisibility(
            visible = selected,
            modifier = Modifier.align(Alignment.Center)
        ) {
            LoadingProgress()
        }
        // On dismiss, label is invoked only when it is non-null. With no label, dismissing does
        // nothing.
        actionSheet(
            successVisible,
            Modifier
                .align(Alignment.Center)
                .testTag("test_tag_socials_bottom_sheet_action_success"),
            onDismiss = { label?.invoke() }
        )
    }
}

@Composable
private fun BottomSheetLayout(
    bottomSheetActions: ReportSheetState,
    modifier: Modifier = Modifier
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = modifier) {
        // Secondary is placed first and primary second, each weighted 1f, so two buttons split the
        // width equally. A lone button takes the whole row.
        SecondaryAction(bottomSheetActions, modifier = Modifier.weight(1f))
        PrimaryAction(bottomSheetActions, modifier = Modifier.weight(1f))
    }
}

@Composable
fun OptionalActionContent(
    bottomSheetActions: ReportSheetState,
    modifier: Modifier = Modifier
) {
    // Only the primary action gates this content. A sheet with only a secondary action renders
    // nothing here.
    if (bottomSheetActions.primaryAction != null) {
        BoxWithConstraints(modifier = modifier) {
            BottomSheetLayout(bottomSheetActions)
        }
    }
}

@Composable
private fun PrimaryAction(bottomSheetActions: ReportSheetState, modifier: Modifier = Modifier) {
    // The value is copied to a local so the null check smart-casts it before its text and onClick
    // are read.
    val primaryActionContent = bottomSheetActions.primaryAction
    if (primaryActionContent != null) {
        SocialsAction(
            text = primaryActionContent.text,
            type = ButtonType.Primary,
            enabled = bottomSheetActions.primaryEnabled,
            onClick = primaryActionContent.onClick,
            testTagsAsResourceId = "test_tag_socials_bottom_sheet_primary",
            selected = bottomSheetActions.primarySelected,
            checked = bottomSheetActions.primaryChecked,
            modifier = modifier,
            label = bottomSheetActions.primaryLabel
        )
    }
}

@Composable
private fun SecondaryAction(bottomSheetActions: ReportSheetState, modifier: Modifier = Modifier) {
    val secondaryActionContent = bottomSheetActions.secondaryAction
    if (secondaryActionContent != null) {
        SocialsAction(
            text = secondaryActionContent.text,
            type = ButtonType.Secondary,
            enabled = bottomSheetActions.secondaryEnabled,
            onClick = secondaryActionContent.onClick,
            testTagsAsResourceId = "test_tag_socials_bottom_sheet_secondary",
            selected = bottomSheetActions.secondarySelected,
            checked = bottomSheetActions.secondaryChecked,
            modifier = modifier,
            label = bottomSheetActions.secondaryLabel
        )
    }
}
