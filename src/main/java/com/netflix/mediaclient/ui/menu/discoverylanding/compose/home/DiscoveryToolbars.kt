@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.catalog.model.ButtonData
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.util.ImageResourceHelper
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The current game's panel, drawn with the built pieces (the first commit's panel, unnamed/ContinuePlayingExpanded,
 * isn't built): its title, then the server's buttons for it in their order: play or resume (labelled
 * [playButtonRes] when the button has no label of its own) and, when [achievementsEnabled], achievements with the count.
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
    val count by achievementCount.observeAsState()
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        RenderColoredText(gameTitle, style = TypographyStyle.SubheaderLarge, maxLines = 2)
        for (button in buttons) when (button.onPress.anyAction.__typename) {
            "PinotStartGameAction", "PinotResumeGameAction" -> {
                LaunchedEffect(Unit) { eventHandler.handleEvent(Event.OpenContinueToPlayImpression) }
                Button({ eventHandler.handleEvent(Event.OpenContinueToPlay(true)) }, Modifier.fillMaxWidth()) {
                    Text(button.displayString ?: stringResource(playButtonRes))
                }
            }
            "PinotNavigateToAchievementsAction" -> if (achievementsEnabled) {
                OutlinedButton({ eventHandler.handleEvent(Event.OpenAchievements) }, Modifier.fillMaxWidth()) {
                    val label = button.displayString ?: stringResource(R.string.g2g_discovery_achievements_button)
                    Text(count?.let { "$label ${it.unlocked}/${it.total}" } ?: label)
                }
            }
        }
    }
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
