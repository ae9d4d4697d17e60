/*
 * Builds the game menu screen in Jetpack Compose. The view-model overload turns the view model's
 * flows and LiveData into Compose state and passes the values to the stateless overload. That
 * overload draws a header, then either a loading screen or one of two layouts of profile card plus
 * Friends and Achievements items, picked by overHeightThreshold(), and an offline hint on top.
 * Both layouts share one saveable Boolean: tapping the profile card sets it, and while it is true
 * a profile settings sheet is shown until the sheet's dismiss callback clears it. Taps on menu
 * items are sent as MenuUiEvent values through the shared UiEventHandler.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

const val TEST_TAG_MENU_2_SCREEN = ""

@Composable
fun Menu2Screen(
    currentProfile: UserProfile?,
    onlineVisibility: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementsCount: AchievementCount?,
    aboutGame: MenuAboutGame?,
    handleEvent: UiEventHandler,
    isLoading: Boolean,
    hasNetwork: Boolean,
    modifier: Modifier = Modifier,
) {

    // Kept with rememberSaveable so an open settings sheet stays open across configuration changes
    // such as rotation. It is passed as a MutableState to whichever layout is shown, so the
    // profile card can set it directly.
    val haveOnlineVisibilityOptionDialog = rememberSaveable { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // Read once here for the offline hint. The branch below calls the same check again through
        // the BoxWithConstraints receiver.
        val overHeightThreshold = overHeightThreshold()
        Column(modifier = Modifier.fillMaxSize()) {
            MenuHeader(Modifier.fillMaxWidth(), handleEvent)
            // While loading, only the header and LoadingScreen are drawn. The settings sheet can
            // still appear, because it is composed outside this Column.
            if (isLoading) {
                LoadingScreen()
            } else if (!this@BoxWithConstraints.overHeightThreshold()) {
                // Not enough height: profile card and menu items side by side
                Spacer(Modifier.height(10.dp))
                // Offline, the visibility setting becomes null and both social counts become 0,
                // while achievementsCount passes through unchanged. For example, hasNetwork false
                // with invitesCount 3 gives MenuContent 0 invites.
                MenuContent(
                    handleEvent,
                    haveOnlineVisibilityOptionDialog,
                    currentProfile,
                    if (hasNetwork) onlineVisibility else null,
                    if (hasNetwork) invitesCount else 0,
                    if (hasNetwork) availableFriendsCount else 0,
                    achievementsCount,
                    Modifier.fillMaxWidth().weight(1f),
                )
            } else {
                Spacer(Modifier.height(10.dp))
                // Stacked layout. MenuPanel is a ColumnScope extension, so it adds its children
                // straight into this Column. Its network gating matches the side-by-side branch.
                MenuPanel(
                    handleEvent,
                    haveOnlineVisibilityOptionDialog,
                    currentProfile,
                    if (hasNetwork) onlineVisibility else null,
                    if (hasNetwork) invitesCount else 0,
                    if (hasNetwork) availableFriendsCount else 0,
                    achievementsCount,
                )
            }
        }
        // Placed after the Column inside the Box, so it is layered over the menu. It shows when
        // hasNetwork is false and gets the threshold result as isNarrow.
        AnimatedOfflineHint(!hasNetwork, isNarrow = overHeightThreshold)
    }

    // Composed outside BoxWithConstraints, so the sheet does not depend on the loading or layout
    // branch. The lambda clears the flag, which removes the sheet on the next recomposition.
    if (haveOnlineVisibilityOptionDialog.value) {
        ProfileSettingsSheet(
            currentProfile,
            aboutGame,
            handleEvent,
            { haveOnlineVisibilityOptionDialog.value = false },
        )
    }
}

/**
 * Stateful entry point. It collects the view model's streams into state and hands them to the
 * stateless overload, so that overload can also be driven with plain values.
 */
@Composable
fun Menu2Screen(
    model: MenuSettingsViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle with no initial value needs a StateFlow. It reads the flow's
    // current value on first composition and stops collecting while the lifecycle is below
    // STARTED.
    val hasNetwork by model.getHasNetwork().collectAsStateWithLifecycle()
    val isLoading by model.isLoading().collectAsStateWithLifecycle()
    val currentProfile by model.currentProfileState.collectAsStateWithLifecycle()
    // observeAsState yields null until the LiveData has a value, which matches the nullable
    // achievementsCount and aboutGame parameters. distinctUntilChanged drops consecutive equal
    // counts, so repeats cause no extra recomposition.
    val achievementsCount by model.achievementCount.distinctUntilChanged().observeAsState()
    val invitesCount by model.invitesCount.collectAsStateWithLifecycle()
    val onlineVisibility by model.getOnlineVisibilitySettingState().collectAsStateWithLifecycle()
    val availableFriendsCount by model.availableFriendsCount.collectAsStateWithLifecycle()
    val aboutGame by model.getAboutGame().observeAsState()
    // The test tag is added on top of the caller's modifier so UI tests can locate the screen
    // root.
    val testModifier = modifier.testTag(TEST_TAG_MENU_2_SCREEN)
    Menu2Screen(
        currentProfile = currentProfile,
        onlineVisibility = onlineVisibility,
        availableFriendsCount = availableFriendsCount,
        invitesCount = invitesCount,
        achievementsCount = achievementsCount,
        aboutGame = aboutGame,
        handleEvent = model.getUiEventHandler(),
        isLoading = isLoading,
        hasNetwork = hasNetwork,
        modifier = testModifier,
    )
}

/**
 * The logo is centred at the top of the Box, and the back-to-game button sits at the top end over
 * it.
 */
@Composable
fun MenuHeader(
    modifier: Modifier = Modifier,
    handleEvent: UiEventHandler,
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = Modifier
                .padding(14.dp)
                .height(28.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillHeight,
        )
        // Inset padding comes before the 4dp and 12dp offsets. The button first clears the status
        // and navigation bars, then sits a further 4dp down and 12dp in from the end.
        BackToGameButton(
            handleEvent,
            Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 12.dp),
        )
    }
}

/**
 * Side-by-side layout with two columns of equal weight, 16dp apart: the profile card on the left,
 * the Friends and Achievements items on the right.
 */
@Composable
fun MenuContent(
    handleEvent: UiEventHandler,
    showOnlineVisibilityOptionDialog: MutableState<Boolean>,
    currentProfile: UserProfile?,
    onlineVisibility: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementsCount: AchievementCount?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Because padding comes before clickable, the 12dp side margins lie outside the touch
            // area. A tap only sets the shared flag that shows the settings sheet.
            ProfileCard(
                currentProfile,
                onlineVisibility,
                Modifier
                    .padding(horizontal = 12.dp)
                    .clickable { showOnlineVisibilityOptionDialog.value = true },
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            MenuItemFriends(
                invitesCount,
                availableFriendsCount,
                Modifier
                    .padding(horizontal = 12.dp)
                    .heightIn(min = 56.dp)
                    .clickable {
                        handleEvent.onUiEvent(MenuUiEvent.MenuItemFriendsClicked)
                    },
            )
            Spacer(Modifier.size(8.dp))
            // MenuItemAchievements takes its modifier first and the count second, the reverse of
            // MenuItemFriends.
            MenuItemAchievements(
                Modifier
                    .padding(horizontal = 12.dp)
                    .heightIn(min = 56.dp)
                    .clickable {
                        handleEvent.onUiEvent(MenuUiEvent.MenuItemAchievementsClicked)
                    },
                achievementsCount,
            )
            // Takes up the right column's leftover height so the two items stay at the top.
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Stacked layout with the same items and click events as MenuContent, plus a 24dp gap under the
 * profile card. As a ColumnScope extension it must be called from inside a Column.
 */
@Composable
fun ColumnScope.MenuPanel(
    handleEvent: UiEventHandler,
    showOnlineVisibilityOptionDialog: MutableState<Boolean>,
    currentProfile: UserProfile?,
    onlineVisibility: OnlineVisibilitySettingWrapper?,
    invitesCount: Int,
    availableFriendsCount: Int,
    achievementsCount: AchievementCount?,
) {
    ProfileCard(
        currentProfile,
        onlineVisibility,
        Modifier
            .padding(horizontal = 12.dp)
            .clickable { showOnlineVisibilityOptionDialog.value = true },
    )
    Spacer(Modifier.size(24.dp))
    MenuItemFriends(
        invitesCount,
        availableFriendsCount,
        Modifier
            .padding(horizontal = 12.dp)
            .heightIn(min = 56.dp)
            .clickable {
                handleEvent.onUiEvent(MenuUiEvent.MenuItemFriendsClicked)
            },
    )
    Spacer(Modifier.size(8.dp))
    MenuItemAchievements(
        Modifier
            .padding(horizontal = 12.dp)
            .heightIn(min = 56.dp)
            .clickable {
                handleEvent.onUiEvent(MenuUiEvent.MenuItemAchievementsClicked)
            },
        achievementsCount,
    )
    // Needs the ColumnScope receiver for weight. It fills the rest of the caller's Column below
    // the achievements item.
    Spacer(Modifier.weight(1f))
}
