package app.block.ui

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import social.manager.RelationshipAction

/** One entry of the player card's menu: [uiEvent] goes out when it is picked, after [clEvent]; one that [dismissesSheet] closes the card first. */
internal data class DropdownAction(
    val action: RelationshipAction,
    val label: String,
    val icon: HawkinsIcon,
    val uiEvent: UiEvent,
    val clEvent: ClEvent,
    val dismissesSheet: Boolean = false,
    val showsDivider: Boolean = true,
)
