/*
 * Renders one entry of a lazy game list. renderItem looks up the game by index and shows it as a
 * 110dp-wide GameCard. When the impression modifier fires for the game's gameId, it reports that
 * game's tracking info through onTracked. Clicks are passed on to onClick along with the game.
 */
package app.games.cards

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.mediaclient.ui.common.compose.impression
import com.netflix.mediaclient.util.testTag

/**
 * Item content for lazy game list with tracking
 */
class GameItemContent(
    private val games: List<GraphQLGame>,
    private val listState: LazyListState,
    private val onTracked: (GameTrackingInfo) -> Unit,
    private val onClick: (GraphQLGame) -> Unit
) {
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int
    ) {
        val game = games[index]
        GameCard(
            modifier = Modifier.width(110.dp)
                .impression(game.gameId, listState) { _ -> onTracked(game.trackingInfo) }
                .testTag("game_card_$index"),
            game = game,
            onClick = { onClick(game) }
        )
    }
}
