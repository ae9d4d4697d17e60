/*
 * Renders CalreVelContent with fixed sample values and no view model. It uses
 * populatedPlayerList's single MyFriend section, no-op event handlers, hidden bottom sheets and an
 * empty loading-state map.
 */
package app.calrevel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bottomsheet.HiddenBottomSheetState
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import kotlinx.collections.immutable.persistentMapOf
import socialplayers.SocialErrorState

@Composable
internal fun PlayerCardPreviewPopulated() {
    // The one sample player is built from an empty list and BlockStatus.CONNECTED. Both
    // confirmation sheets pair AppView.UNKNOWN with the hidden state, and only socialPlayerList
    // differs from PlayerCardPreviewEmpty.
    CalreVelContent(
        modifier = Modifier.fillMaxSize(),
        showPlayerInfo = false,
        isLoading = false,
        hasInitializedProperly = false,
        showSelection = true,
        showError = SocialErrorState(false, null, null, 6),
        socialPlayerList = populatedPlayerList,
        uiEventHandler = EmptyUiEventHandler(),
        clEventHandler = EmptyClEventHandler(),
        appView = AppView.gameSocialInGamePlayerCard,
        socialPlayerBottomSheet = HiddenBottomSheetState,
        blockPlayerConfirmationBottomSheet = Pair(AppView.UNKNOWN, HiddenBottomSheetState),
        reportPlayerConfirmationBottomSheet = Pair(AppView.UNKNOWN, HiddenBottomSheetState),
        playersActionLoadingStates = persistentMapOf()
    )
}
