/*
 * Wraps the sheet content as an extension on BoxWithConstraintsScope, so callers inside a
 * BoxWithConstraints can show the player card and relationship menu by passing state and handlers
 * straight through to RelationshipSheetContent.
 */
package app.block.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import loadresult.LoadResult
import social.player.SocialPlayer
import social.manager.RelationshipAction

@Composable
@Suppress("LongParameterList")
internal fun BoxWithConstraintsScope.RelationshipBottomSheet(
    socialPlayer: SocialPlayer,
    actionStates: ImmutableMap<RelationshipAction, LoadResult>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    onDismissRequest: (Boolean, UiEvent) -> Unit
) {
    // The player is passed by position and the rest by name, because the parameter order here
    // differs from RelationshipSheetContent, where parentView comes second.
    RelationshipSheetContent(
        socialPlayer,
        actionStates = actionStates,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        parentView = parentView,
        onDismissRequest = onDismissRequest
    )
}
