package app.block.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.d_2
import loadstate.LoadResult
import social.player.SocialPlayer
import social.manager.RelationshipAction

/**
 * Passes every argument unchanged and in the same order to SocialPlayerSheetBody, within the same
 * BoxWithConstraintsScope receiver.
 */
@Composable
@Suppress("LongParameterList")
internal fun BoxWithConstraintsScope.RelationshipBottomSheet(
    socialPlayer: SocialPlayer,
    actionStates: d_2<RelationshipAction, LoadResult<*>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    onDismissRequest: (Boolean, UiEvent) -> Unit
) {
    SocialPlayerSheetBody(
        socialPlayer,
        actionStates,
        uiEventHandler,
        clEventHandler,
        parentView,
        onDismissRequest
    )
}
