package com.netflix.mediaclient.ui.gdp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import continuation.DiscoveryRepositoryImpl

/**
 * The game details page of one game: GdpViewModel fetches it through the discovery repository on the SDK's
 * launch state; the page shows the loading page, the error page, or the game's title and synopsis.
 */
class GameDetailActivity : ComponentActivity() {
    lateinit var viewModel: GdpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = DiscoveryRepositoryImpl(NetflixGames.getInstance().platform.appAgent.launchState)
        val factory = GdpViewModelFactory(repo, intent.getIntExtra(EXTRA_GAME_ID, -1), intent.getStringExtra(EXTRA_SHARED_METADATA_UUID))
        viewModel = ViewModelProvider(this, factory)[GdpViewModel::class.java]
        if (viewModel.state.value is Async.Uninitialized) viewModel.fetchGame()
        setContent { GameDetailScreen(viewModel) }
    }

    companion object {
        private const val EXTRA_GAME_ID = "gameId"
        private const val EXTRA_SHARED_METADATA_UUID = "sharedMetadataUUID"

        fun intentFor(context: Context, gameId: Int, sharedMetadataUUID: String?): Intent =
            Intent(context, GameDetailActivity::class.java).putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_SHARED_METADATA_UUID, sharedMetadataUUID)
    }
}

@Composable
fun GameDetailScreen(viewModel: GdpViewModel) {
    val state by viewModel.state.collectAsState()
    when (val current = state) {
        is Async.Success -> Synopsis(current.value.title, current.value.synopsis ?: "")
        is Async.Fail -> GameDetailErrorPage()
        else -> GameDetailLoadingPage()
    }
}
