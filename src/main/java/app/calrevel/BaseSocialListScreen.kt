/*
 * Lays out a social list screen as one padded column: the title, the caller's input slot, then
 * exactly one of a spinner, an error line, or the player sections. The caller's sections flow
 * through toSectionData, which wraps each player in the row type matching the section's kind. The
 * result goes to renderSocialPlayersList together with the per-key action load states, both event
 * handlers and the app view. The branch order gives loading priority over an error, and an error
 * replaces both the banner and the list.
 */
package app.calrevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import app.sections.SectionData
import app.sections.renderSocialPlayersList
import kotlinx.collections.immutable.toImmutableList
import social.player.BlockedPlayerItem
import social.player.InviteItem
import social.player.MyFriendItem
import social.player.SuggestedFriendItem
import app.theme.TypographyStyle
import bottomsheet.BottomSheetState
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import loading.LoadResult
import sections.SectionType
import sections.SocialPlayerSection
import social.manager.RelationshipAction
import socialplayers.SocialErrorState

/**
 * The shell of the social list screens: [title], the screen's [inputFieldContent], then while loading a spinner; else the banner (when
 * [allowlistExceededMaxPlayers]), the sections' players in rows of their kind ([renderSocialPlayersList]), or [noPlayersTextComposableLambda]
 * when no section holds a player; an error shows its message in place of the list.
 */
@Composable
fun BaseSocialListScreen(
    title: String,
    isLoading: Boolean,
    hasInitializedProperly: Boolean,
    showSelection: Boolean,
    showError: SocialErrorState,
    showPlayerInfo: Boolean,
    socialPlayerList: PersistentList<SocialPlayerSection>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    playerBottomSheet: BottomSheetState,
    blockPlayerConfirmationBottomSheet: Pair<AppView, BottomSheetState>,
    reportPlayerConfirmationBottomSheet: Pair<AppView, BottomSheetState>,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<RelationshipAction, LoadResult>>,
    modifier: Modifier = Modifier,
    enableIconWithDescription: Boolean = true,
    allowlistExceededMaxPlayers: Boolean = false,
    allowlistMaxPlayersBanner: @Composable ColumnScope.() -> Unit = {},
    noPlayersTextComposableLambda: @Composable ColumnScope.() -> Unit = {},
    inputFieldContent: @Composable ColumnScope.() -> Unit = {},
) {
    // The caller's modifier comes first in the chain, so anything it sets is applied before
    // fillMaxSize and the 16dp padding.
    Column(modifier.fillMaxSize().padding(16.dp)) {
        RenderColoredText(title, Modifier.padding(bottom = 12.dp), style = TypographyStyle.HeaderStandard)
        inputFieldContent()
        when {
            // isLoading is tested first, so the spinner shows even when showError.show is also
            // true.
            isLoading -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // The message falls back in order: message, then title, then generic text carrying the
            // code. For example, with a null message, a null title and code 500, the line reads
            // "Something went wrong (500)".
            showError.show -> RenderColoredText(showError.message ?: showError.title ?: "Something went wrong (${showError.code})")
            else -> {
                // The banner only appears in the loaded, error-free branch, above either the empty
                // text or the list.
                if (allowlistExceededMaxPlayers) allowlistMaxPlayersBanner()
                // all is true for an empty section list too, so no sections at all shows the empty
                // text. For example, two sections with no players show the empty text, while one
                // player in either section shows the list.
                if (socialPlayerList.all { it.players.isEmpty() }) {
                    noPlayersTextComposableLambda()
                } else {
                    // Every section is passed on, empty ones included, and it is re-mapped on each
                    // recomposition. The load-state map is keyed by a String and then by
                    // RelationshipAction.
                    renderSocialPlayersList(socialPlayerList.map { it.toSectionData() }, playersActionLoadingStates, uiEventHandler, clEventHandler, appView)
                }
            }
        }
    }
}

/** The section's players as the list's rows of its kind. */
private fun SocialPlayerSection.toSectionData() = SectionData(sectionType, headerText, items = players.map { player ->
    when (sectionType) {
        // This when is used as a value without an else, so it must cover every SectionType; a new
        // section kind needs its own row branch here.
        SectionType.MyFriend -> MyFriendItem(player)
        SectionType.IncomingInvite -> InviteItem(player)
        SectionType.SuggestedFriend -> SuggestedFriendItem(player)
        SectionType.Blocked -> BlockedPlayerItem(player)
    }
}.toImmutableList())
