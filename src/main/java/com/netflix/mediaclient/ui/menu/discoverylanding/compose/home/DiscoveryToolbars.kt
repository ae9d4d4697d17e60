@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.catalog.model.ButtonData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.util.ImageResourceHelper
import unnamed.ContinuePlayingExpanded
import kotlinx.coroutines.flow.StateFlow

/**
 * The current game's panel: the first commit's ContinuePlayingExpanded (the game's icon and title, then the server's
 * buttons for it in their order: play or resume, labelled [playButtonRes] when the button has no label of its own,
 * and, when [achievementsEnabled], achievements with the count).
 */
@Composable
fun CurrentGamePanel(
    gameTitle: String,
    playButtonRes: Int,
    achievementsEnabled: Boolean,
    buttons: List<ButtonData>,
    achievementCount: LiveData<AchievementCount>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    @Suppress("UNCHECKED_CAST")
    ContinuePlayingExpanded(
        gameTitle, playButtonRes, achievementsEnabled, buttons, achievementCount as LiveData<AchievementCount?>, eventHandler,
        modifier, currentComposer, 0, 0,
    )
}

/** The games logo from the page ([logoUrl]), or the built-in logo while the page hasn't given one. */
@Composable
private fun GamesLogo(logoUrl: String?) {
    if (logoUrl.isNullOrBlank()) {
        Image(painterResource(ImageResourceHelper.getImageResource(LocalContext.current)), null, Modifier.height(24.dp))
    } else {
        AsyncImage(logoUrl, null, Modifier.height(24.dp))
    }
}

/** The landscape home's bar: the profile (a tap opens the menu) and the games logo. */
@Composable
fun DiscoveryToolbarLandscape(
    userProfile: StateFlow<UserProfile?>,
    logoUrl: StateFlow<String?>,
    scrollBehavior: TopAppBarScrollBehavior,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val logo by logoUrl.collectAsStateWithLifecycle()
    TopAppBar(
        title = { GamesLogo(logo) },
        modifier = modifier,
        navigationIcon = { ProfileIcon(userProfile, onMenuClick) },
        colors = TopAppBarDefaults.largeTopAppBarColors(Color.Transparent, Color.Transparent, Color.Unspecified),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The portrait home's collapsing bar: the profile (a tap opens the menu) and the games logo; expanded, the current
 * game's panel, collapsed, a small play button ([playTextRes]) that plays from the collapsed bar.
 */
@Composable
fun DiscoveryToolbarPortrait(
    userProfile: StateFlow<UserProfile?>,
    currentGame: StateFlow<CurrentGame>,
    logoUrl: StateFlow<String?>,
    playGameButtonTextRes: Int,
    playTextRes: Int,
    scrollBehavior: TopAppBarScrollBehavior,
    achievementsEnabled: Boolean,
    achievementCount: LiveData<AchievementCount>,
    onMenuClick: () -> Unit,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val game by currentGame.collectAsStateWithLifecycle()
    val logo by logoUrl.collectAsStateWithLifecycle()
    val collapsed = scrollBehavior.state.collapsedFraction > 0.5f
    LargeTopAppBar(
        title = {
            if (collapsed) GamesLogo(logo)
            else CurrentGamePanel(game.title, playGameButtonTextRes, achievementsEnabled, game.buttons, achievementCount, handler)
        },
        modifier = modifier,
        navigationIcon = { ProfileIcon(userProfile, onMenuClick) },
        actions = {
            if (collapsed) {
                TextButton({ handler.handleEvent(Event.OpenContinueToPlay(false)) }) { Text(stringResource(playTextRes)) }
            }
        },
        expandedHeight = 240.dp,
        colors = TopAppBarDefaults.largeTopAppBarColors(Color.Transparent, Color(0xDD000000), Color.Unspecified),
        scrollBehavior = scrollBehavior,
    )
}
