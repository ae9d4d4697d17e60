package app.games.cards

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.catalog.model.SubGame
import app.theme.all
import app.theme.render
import app.theme.texts
import catalog.GameSummary
import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GamePageState
import com.netflix.mediaclient.ui.menu.GamePageViewModel
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamePageTest {
    /** Records what the games page asks of its view model. */
    private class RecordingViewModel(state: GamePageState) : GamePageViewModel {
        override val gamePageState = MutableStateFlow(state)
        val clicked = mutableListOf<Int>()
        val fetches = mutableListOf<FetchMoreGamesBySectionParams>()
        override fun fetchGamePage() {}
        override fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams) { fetches += fetchParams }
        override fun onGameClicked(graphQLGame: GraphQLGame) { clicked += graphQLGame.gameId }
        override fun onGameImpression(gameTrackingInfo: GameTrackingInfo) {}
    }

    private fun game(id: Int, title: String) = GraphQLGame(
        GameSummary(id, title, "About $title", null, GameSummary.Details(SubGame(null))), null, null,
        GameTrackingInfo(id, "ue$id", "req-1", id, 0, null, null),
    )

    private fun page(loading: LoadingState, hasNextPage: Boolean = true, requestId: String? = "req-1") = GamePageState(
        pageStatus = LoadingState.SUCCESS,
        data = requestId?.let(::GamePage),
        gameSectionsStates = listOf(
            GameSectionState(GameSection("sec-1", null, "Puzzles", listOf(game(7, "Chess"), game(8, "Sudoku")), 9, hasNextPage, "end-1"), loading),
        ),
    )

    // The games page's row: its games, a click reaches the view model, and near the row's end it asks for more.
    @Test
    fun rowShowsGamesReportsClicksAndAsksForMore() {
        val vm = RecordingViewModel(page(LoadingState.IDLE))
        val root = render { GamePageScreen(vm) }
        assertTrue(root.texts().containsAll(listOf("Chess", "About Chess", "Sudoku", "Loading...")))
        val card = root.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "game_card_1" }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(8), vm.clicked)
        assertEquals(listOf(FetchMoreGamesBySectionParams("req-1", "sec-1", 0, "end-1")), vm.fetches)
    }

    // A section already loading, or one with no next page, asks for nothing; a page without its request shows nothing.
    @Test
    fun noFetchWhileLoadingOrAtTheEndAndNoPageWithoutRequest() {
        for (state in listOf(page(LoadingState.LOADING), page(LoadingState.IDLE, hasNextPage = false))) {
            val vm = RecordingViewModel(state)
            render { GamePageScreen(vm) }
            assertEquals(emptyList<FetchMoreGamesBySectionParams>(), vm.fetches)
        }
        val noRequest = render { GamePageScreen(RecordingViewModel(page(LoadingState.IDLE, requestId = null))) }
        assertEquals(emptyList<String>(), noRequest.texts())
    }
}
