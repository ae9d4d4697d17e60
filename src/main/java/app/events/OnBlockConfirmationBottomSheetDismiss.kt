/*
 * Signals the block confirmation sheet closing, optionally with a follow-up event.
 */
package app.events

import com.netflix.mediaclient.ui.common.compose.UiEvent

data class OnBlockConfirmationBottomSheetDismiss(
    val endOfFlow: Boolean,
    val uiEventAfterDismiss: UiEvent? = null
) : UiActionEvent
