/*
 * Renders the per-player options control and turns menu picks into analytics and UI events. The
 * map of action states decides which of three views appears, while two remembered flags track
 * whether the menu is open and whether the user has picked an item. A pick logs the item's click
 * event, then either asks the caller to dismiss with the item's UI event or sends that event to
 * the UI handler. Once a picked action reports success, its completion sheet's callback dismisses
 * with a result naming the player and the action.
 */
package app.block.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.events.ReportDismissResult
import app.events.SocialSelected
import app.iconbutton.ButtonSize
import app.iconbutton.IconButton
import app.iconbutton.IconButtonStyle
import app.social.loading.actionSheet
import app.spinner.Spinner
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import loadresult.EmptyResult
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import loadresult.isIdle
import loadresult.stateFor
import success.SuccessIconStyle
import social.manager.RelationshipAction
import app.theme.ColorTokenResolver.resolve as resolveColor

/**
 * Shows one of three things: a spinner while any listed action is pending, the
 * ActionLoadingSheet once a picked action has succeeded, or else the options button with its menu.
 */
@Composable
internal fun showRelationshipDropdown(
    modifier: Modifier = Modifier,
    playerId: String,
    actionStates: ImmutableMap<RelationshipAction, LoadResult>?,
    dropdownActions: List<DropdownAction>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    onDismissRequest: (Boolean, UiEvent) -> Unit,
) {
    // Any menu item click sets this, and nothing here clears it, so the success sheet only appears
    // after the user picked something in this composition; success states already present
    // beforehand still show the button.
    var actionSelected by remember { mutableStateOf(false) }

    // Only states for the actions offered in this menu count toward loading, so entries in
    // actionStates for other actions are ignored, and a null map makes isLoading false through the
    // == true check.
    val socialActions = dropdownActions.map { it.action }

    // A spinner replaces the menu while one of its actions is in an EmptyResult state
    val isLoading =
        actionStates?.filterKeys { it in socialActions }?.values?.any { it == EmptyResult } == true

    // Takes the first action, in menu order, whose state is a success; e.g. with BLOCK listed
    // before REPORT and both succeeded, BLOCK is chosen. A null map yields null.
    val successAction = dropdownActions.map { it.action }
        .firstOrNull { actionStates?.stateFor(it) is SuccessLoadResult<*> }

    Box(modifier = modifier) {
        var optionMenuExpanded by remember { mutableStateOf(false) }

        // Loading is checked first, so a pending action hides the success sheet even when another
        // listed action has already succeeded.
        if (isLoading) {
            Spinner(
                Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(Token.Color.ButtonIconSurfaceSecondary))
                    .padding(6.dp),
                strokeWidth = 2.dp,
            )
        } else if (successAction != null && actionSelected) {
            actionSheet(
                true,
                Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(Token.Color.ButtonIconSurfaceSecondary))
                    .padding(6.dp),
                SuccessIconStyle.Small,
            ) {
                // Passes true together with the player id and the succeeded action, unlike the
                // item click path, which passes false.
                onDismissRequest.invoke(true, ReportDismissResult(playerId, successAction))
            }
        } else {
            // A failed action leaves the button enabled, so the user can pick it again.
            val enabled = isIdle(actionStates)
            // Opening the menu also logs a selection of the settings icon button against
            // parentView.
            IconButton(
                icon = HawkinsIcon.MoreOptions,
                contentDescription = "More options",
                onClick = {
                    optionMenuExpanded = true
                    clEventHandler.onClEvent(
                        SocialSelected(
                            parentView,
                            AppView.socialConnectionSettingsIconButton
                        )
                    )
                },
                style = IconButtonStyle.Secondary,
                size = ButtonSize.Small,
                enabled = enabled,
            )
            // The theme override applies only inside this block, giving the dropdown menu 8dp
            // rounded corners without changing shapes elsewhere.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))
            ) {
                DropdownMenu(
                    expanded = optionMenuExpanded,
                    onDismissRequest = { optionMenuExpanded = false },
                ) {
                    // Items appear in the order of dropdownActions. Each click closes the menu and
                    // marks actionSelected before any event goes out, so a later composition can
                    // switch to the spinner or the success sheet.
                    dropdownActions.forEach { dropdownAction ->
                        DropdownMenuItem(
                            text = { Text(dropdownAction.label) },
                            onClick = {
                                optionMenuExpanded = false
                                actionSelected = true
                                clEventHandler.onClEvent(dropdownAction.clEvent)
                                if (dropdownAction.dismissesSheet) {
                                    onDismissRequest.invoke(false, dropdownAction.uiEvent)
                                } else {
                                    uiEventHandler.onUiEvent(dropdownAction.uiEvent)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
