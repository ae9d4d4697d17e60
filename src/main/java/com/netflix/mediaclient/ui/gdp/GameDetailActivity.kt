/*
 * The activity reads the game id and the metadata id from its intent and builds a view model that
 * holds one Async state. GameDetailScreen then picks a page from that state and from the
 * orientation. Clicks leave through intents: a related game opens a new copy of this activity,
 * Play launches the installed game or opens its store listing, and Share opens a chooser.
 */
package com.netflix.mediaclient.ui.gdp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.NetflixGames
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.util.AccessServiceRef
import continuation.DiscoveryRepositoryImpl
import imageprovider.ImageProvider

/**
 * The game details page of one game: GdpViewModel fetches it through the discovery repository on the SDK's
 * launch state; the page shows the loading page, the error page, or the game's title and synopsis (in landscape its
 * billboard: art, title, rating, Play or Download and Share, synopsis and modes), its more-details rows and the related
 * games (a related game opens its own details page).
 */
class GameDetailActivity : ComponentActivity() {
    lateinit var viewModel: GdpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository takes the SDK's launch state as it is when the activity is created.
        val repo = DiscoveryRepositoryImpl(NetflixGames.getInstance().platform.appAgent.launchState)
        // A missing game id becomes -1 and a missing metadata id becomes null; both reach the
        // factory unchecked.
        val factory = GdpViewModelFactory(repo, intent.getIntExtra(EXTRA_GAME_ID, -1), intent.getStringExtra(EXTRA_SHARED_METADATA_UUID))
        viewModel = ViewModelProvider(this, factory)[GdpViewModel::class.java]
        // The fetch runs only from Uninitialized, so an activity recreated with its view model
        // (for example after a rotation) keeps its Loading, Success or Fail state without fetching
        // again.
        if (viewModel.state.value is Async.Uninitialized) viewModel.fetchGame()
        val images = ImageRepository.fromActivity(this)
        setContent { ImageProvider.provide(images) { GameDetailScreen(viewModel) } }
    }

    companion object {
        private const val EXTRA_GAME_ID = "gameId"
        private const val EXTRA_SHARED_METADATA_UUID = "sharedMetadataUUID"

        /**
         * The extra keys are private, so this builds the intent that onCreate reads.
         */
        fun intentFor(context: Context, gameId: Int, sharedMetadataUUID: String?): Intent =
            Intent(context, GameDetailActivity::class.java).putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_SHARED_METADATA_UUID, sharedMetadataUUID)
    }
}

@Composable
fun GameDetailScreen(viewModel: GdpViewModel) {
    val state by viewModel.state.collectAsState()
    // Binding the state to a local lets the Success branch smart-cast; Uninitialized and Loading
    // both fall through to the loading page.
    when (val current = state) {
        is Async.Success -> Column(Modifier.verticalScroll(rememberScrollState())) {
            val context = LocalContext.current
            // The orientation is read on each composition, so rotating swaps between the billboard
            // and the plain synopsis; a null synopsis shows as empty text.
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Billboard(current.value, context)
            } else {
                Synopsis(current.value.title, current.value.synopsis ?: "")
            }
            MoreGameDetails(current.value.moreDetails)
            // A related game opens a fresh details activity on top, carrying that game's id and
            // metadata id.
            RelatedGamesRow(current.value.similarGames, { game ->
                context.startActivity(GameDetailActivity.intentFor(context, game.id, game.sharedMetadataUuid))
            })
        }
        is Async.Fail -> GameDetailErrorPage()
        else -> GameDetailLoadingPage()
    }
}

/** The landscape billboard of [game]: Play opens the installed game, Download its store page; Share sends its title; close ends the page. */
@Composable
private fun Billboard(game: GameDetailPageData, context: Context) {
    // This is null when the game is not installed or not visible to this app, and that choice
    // decides between Play and Download.
    val launch = context.packageManager.getLaunchIntentForPackage(game.packageName)
    // The arguments are positional, and launch != null tells the billboard that the game is
    // installed. The details click finishes the page only when the context is an Activity.
    // Download opens the store listing by package name, and Share sends only the title as plain
    // text.
    GameMotionBillboardLandscape(
        game.heroImageUrl, game.titleImageUrl, game.title, game.moreDetails.genre, null, launch != null, game.contentAdvisory,
        game.ratingText,
        onGameDetailsClick = { (context as? Activity)?.finish() },
        onPrimaryActionClick = {
            if (launch != null) context.startActivity(launch)
            else AccessServiceRef.openLink(context, "market://details?id=" + game.packageName, 0L, game.title)
        },
        onSecondaryActionClick = {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, game.title)
            context.startActivity(Intent.createChooser(share, null))
        },
        synopsisText = game.synopsis ?: "",
        headingText = "",
        labels = game.moreDetails.modes?.filterNotNull(),
    )
}
