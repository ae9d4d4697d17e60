package com.netflix.games.social.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import app.calrevel.CalreVelScreen
import app.calrevel.FriendsListScreen
import app.calrevel.OnlineVisibilityRoute
import app.calrevel.SuggestedFriendsSection
import app.sociallist.FriendsViewModel
import app.sociallist.SuggestedFriendsViewModel
import com.netflix.games.NetflixGames
import onlinevisibility.OnlineVisibilityViewModel
import socialplayers.SocialPlayersViewModel

/**
 * The social screens that the menu opens: the blocked players screen for its navigation event OpenCalreVel,
 * the online visibility screen for OpenOnlineVisibility, the friends screen for OpenFriends (its Add Friends action
 * shows the suggested players).
 * The menu's handler of its navigation events starts it with [intentFor] and the event's class name.
 */
class SocialScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agent = NetflixGames.getInstance().platform.appAgent.socialAgent
        when (intent.getStringExtra(EXTRA_SCREEN)) {
            SCREEN_BLOCKED -> {
                val viewModel = model { SocialPlayersViewModel(agent) }
                setContent { Themed { CalreVelScreen(viewModel) } }
            }
            SCREEN_VISIBILITY -> {
                val viewModel = model { OnlineVisibilityViewModel(agent) }
                setContent { Themed { OnlineVisibilityRoute(viewModel) } }
            }
            SCREEN_FRIENDS -> {
                val viewModel = model { FriendsViewModel(agent) }
                val suggested = model { SuggestedFriendsViewModel(agent) }
                setContent {
                    Themed {
                        val addFriends by viewModel.showAddFriends.collectAsStateWithLifecycle()
                        // Back from Add Friends returns to the list.
                        BackHandler(addFriends) { viewModel.showAddFriends.value = false }
                        if (addFriends) SuggestedFriendsSection.showSuggestedFriends(suggested) else FriendsListScreen.showFriendsList(viewModel)
                    }
                }
            }
            else -> finish()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : ViewModel> model(crossinline make: () -> T): T =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V = make() as V
        })[T::class.java]

    companion object {
        private const val EXTRA_SCREEN = "screen"
        private const val SCREEN_BLOCKED = "blocked"
        private const val SCREEN_VISIBILITY = "visibility"
        private const val SCREEN_FRIENDS = "friends"

        /** The intent that opens the screen of the menu's event named [event] (MenuSettingsViewModel.Event's simple class name), or null when it opens none of these. */
        fun intentFor(context: Context, event: String): Intent? {
            val screen = when (event) {
                "OpenCalreVel" -> SCREEN_BLOCKED
                "OpenOnlineVisibility" -> SCREEN_VISIBILITY
                "OpenFriends" -> SCREEN_FRIENDS
                else -> return null
            }
            return Intent(context, SocialScreenActivity::class.java).putExtra(EXTRA_SCREEN, screen)
        }
    }
}

@androidx.compose.runtime.Composable
private fun Themed(content: @androidx.compose.runtime.Composable () -> Unit) =
    MaterialTheme(colorScheme = darkColorScheme()) { Surface(content = content) }
