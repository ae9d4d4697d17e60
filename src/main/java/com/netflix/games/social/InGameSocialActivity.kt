package com.netflix.games.social

import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager

/**
 * The in-game social panel for one player, opened over the game by the SDK UI (showSocialPlayerPanel).
 * Its player card (app/social/loading) is not built yet, so the panel opens empty.
 */
class InGameSocialActivity : NetflixActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity
    override val netflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.gameSocialInGamePlayerCard

    companion object {
        private const val EXTRA_PLAYER_ID = "playerId"

        /** Opens the panel for [playerId]; [newTask] when [context] is not an Activity. */
        fun launch(context: Context, playerId: String, newTask: Boolean) {
            val intent = Intent(context, InGameSocialActivity::class.java).putExtra(EXTRA_PLAYER_ID, playerId)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
