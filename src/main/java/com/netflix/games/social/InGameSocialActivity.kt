/*
 * Hosts one player's social card as a Compose screen over the game. onCreate reads the player id
 * from the launch intent, builds an InGameSocialViewModel for it, and renders PlayerCard in a dark
 * Material theme with the activity's image repository. PlayerCard collects the view model's flows
 * and shows one of three sheets: the block loading view, the report sheet, or the player's action
 * sheet. Whatever sets the view model's finished flag closes the activity.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.block.ui.SocialEventEffect
import app.block.ui.showReportConfirmationSheet
import app.social.loading.ModelBottomSheet
import app.social.loading.PlayerLoading
import loadresult.IdleResult
import app.social.loading.SocialPlayerSheetContent
import app.social.loading.rememberSheetState
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixGames
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import imageprovider.ImageProvider
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first

/**
 * The in-game social panel for one player, opened over the game by the SDK UI (showSocialPlayerPanel):
 * the player's card in a bottom sheet, with its menu of relationship actions; Block opens the block confirmation sheet,
 * Report the report sheet.
 */
class InGameSocialActivity : NetflixActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity
    override val netflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.gameSocialInGamePlayerCard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a player id there is nothing to show, so the activity ends at once and the rest
        // of setup is skipped.
        val playerId = intent.getStringExtra(EXTRA_PLAYER_ID) ?: return finish()
        val agent = NetflixGames.getInstance().platform.appAgent.socialAgent
        // ViewModelProvider keeps the same view model across configuration changes, so its player
        // load runs once per panel.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = InGameSocialViewModel(agent, playerId) as T
        })[InGameSocialViewModel::class.java]
        val images = ImageRepository.fromActivity(this)
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) { ImageProvider.provide(images) { PlayerCard(viewModel) } }
        }
    }

    @Composable
    private fun PlayerCard(viewModel: InGameSocialViewModel) {
        val player by viewModel.player.collectAsState()
        val states by viewModel.playersActionLoadingStates.collectAsState()
        val finished by viewModel.finished.collectAsState()
        LaunchedEffect(finished) { if (finished) finish() }
        SocialEventEffect(player, viewModel.clEventHandler, viewModel.parentView)
        // One State object whose value tracks this player's action states, so the sheet state and
        // the sheet content read the latest entry.
        val statesState = rememberUpdatedState(states[viewModel.playerId])
        val sheetState = rememberSheetState(statesState)
        val scope = rememberCoroutineScope()
        val block by viewModel.blockSheet.collectAsState()
        // The block view takes precedence: once the block sheet's state is not IdleResult, only
        // PlayerLoading is shown and the report and player sheets are skipped.
        if (block.second !is IdleResult) return PlayerLoading(block, viewModel.uiEventHandler, viewModel.clEventHandler, states, scope)
        val report by viewModel.reportSheet.collectAsState()
        val opened = report
        // Once the sheet has shown, its hiding (Back, a tap outside, the card's own hide) ends the panel, unless another sheet
        // was opened: the sheet's dismiss callback only runs while an action loads.
        LaunchedEffect(opened) {
            // Waits for the sheet to become visible, then for its next hiding; dropWhile skips the
            // hidden state before the first show.
            snapshotFlow { sheetState.isVisible }.dropWhile { !it }.first { !it }
            // Reading current values rather than captured ones sees a sheet opened while the
            // effect was waiting.
            if (viewModel.reportSheet.value == opened && viewModel.blockSheet.value.second is IdleResult) viewModel.finished.value = true
        }
        // The report sheet's dismiss and its completion callback both set finished, so leaving the
        // report flow ends the panel.
        if (report.second !is IdleResult) return ModelBottomSheet(statesState.value, { viewModel.finished.value = true }, sheetState = sheetState) {
            showReportConfirmationSheet(report, statesState.value, viewModel.uiEventHandler, viewModel.clEventHandler) { _, _ -> viewModel.finished.value = true }
        }
        // The player's card with its action menu; it is given the State object rather than its
        // value, so it reads later action states.
        ModelBottomSheet(statesState.value, { viewModel.finished.value = true }, sheetState = sheetState) {
            SocialPlayerSheetContent(statesState, player, viewModel.uiEventHandler, viewModel.clEventHandler, viewModel.parentView, sheetState, scope)
        }
    }

    companion object {
        private const val EXTRA_PLAYER_ID = "playerId"

        /** Opens the panel for [playerId]; [newTask] when [context] is not an Activity. */
        fun launch(context: Context, playerId: String, newTask: Boolean) {
            val intent = Intent(context, InGameSocialActivity::class.java).putExtra(EXTRA_PLAYER_ID, playerId)
            // Android refuses startActivity from a non-Activity context unless this flag is set.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
