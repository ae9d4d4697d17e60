/*
 * Draws a scrollable page of game sections and loads more games when a row nears its end.
 * GamePageScreen reads page state from the view model with collectAsStateWithLifecycle and
 * forwards clicks, impressions and load requests back to the view model. GamePageContent draws
 * nothing until the page data, its requestId and at least one section are present. Each
 * GameSectionRow watches its own scroll position and calls getMoreGames once each time its
 * next-page condition turns true. The row shows loading placeholders while more pages remain and
 * the section is not in error.
 */
package app.games.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.ui.common.compose.horizontalFadingEdge
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GamePageState
import com.netflix.mediaclient.ui.menu.GamePageViewModel
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import loading.GameLoadingScreen
import palette.Palette

/**
 * Draws one section as a horizontal list of games, followed by three grey placeholders while
 * another page remains. The placeholders count toward totalItemsCount, so they move the point
 * where paging starts. For example, with 10 games and 3 placeholders there are 13 items, so a
 * request fires once the last visible index passes 5.
 */
@Composable
internal fun GameSectionRow(
    modifier: Modifier = Modifier,
    gameSectionState: GameSectionState,
    isFocused: Boolean,
    onGameClick: (GraphQLGame) -> Unit,
    onGameImpression: (GameTrackingInfo) -> Unit,
    getMoreGames: () -> Unit,
) {
    val lazyRowListState = rememberLazyListState()
    val hasNextPage = gameSectionState.data.hasNextPage
    val sectionLoadingState = gameSectionState.loadingState

    // The derived state is rebuilt when hasNextPage or the loading state changes, so its lambda
    // reads the current section. Between rebuilds, scrolling alone updates it through the list
    // layout info it reads.
    val shouldLoadMoreGames = remember(hasNextPage, sectionLoadingState) {
        derivedStateOf {
            // Request the next page once the last visible item is within 8 items of the end
            gameSectionState.data.hasNextPage && gameSectionState.loadingState == LoadingState.IDLE && (
                    !lazyRowListState.layoutInfo.visibleItemsInfo.isEmpty() &&
                            lazyRowListState.layoutInfo.visibleItemsInfo
                                .last().index > lazyRowListState.layoutInfo.totalItemsCount - 8
                    )
        }
    }

    // This effect is keyed on the boolean, so getMoreGames runs once per false-to-true change.
    // Scrolling further while the value stays true does not send another request. Once the section
    // leaves IDLE the value drops to false, which lets the next page be requested later.
    LaunchedEffect(shouldLoadMoreGames.value) {
        if (shouldLoadMoreGames.value) {
            getMoreGames()
        }
    }

    // The fading edge is applied only to the focused row, with the medium padding converted to
    // pixels as its width.
    val focusModifier = if (isFocused) {
        val padding = dimensionResource(id = R.dimen.medium_padding)
        Modifier.horizontalFadingEdge(with(LocalDensity.current) { padding.toPx() }, lazyRowListState)
    } else {
        Modifier
    }

    LazyRow(
        modifier = modifier
            .then(focusModifier)
            .testTag("game_list"),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.content_padding)),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.medium_padding),
            vertical = 0.dp
        ),
        state = lazyRowListState,
    ) {
        val gameList = gameSectionState.data.gameList
        // Items are keyed by gameId, and LazyRow throws on duplicate keys, so each gameId in a
        // section must be unique. A new GameItemContent is built for every item each time this
        // block runs.
        items(
            count = gameList.size,
            key = { index -> gameList[index].gameId },
            contentType = { null }) { index ->
            GameItemContent(gameList, lazyRowListState, onGameImpression, onGameClick).renderItem(this, index)
        }

        //Show placeholders
        if (gameSectionState.data.hasNextPage && gameSectionState.loadingState != LoadingState.ERROR) {
            // The three placeholder keys are fixed strings, so they stay stable across
            // recompositions and never collide with each other.
            items(
                count =3,
                key = { index -> "placeholder $index" },
                contentType = { null }) { index ->
                Row(modifier =  Modifier.padding(4.dp)) {
                    Box(
                        Modifier
                            .size(120.dp, 60.dp)
                            .background(Color.Gray)
                            .padding(8.dp)
                    ) {
                        Text(
                            "Loading...",
                            modifier = Modifier.align(Alignment.Center),
                            style = MaterialTheme.typography.labelSmall,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks an optional banner image, title and subtitle, and adds only the parts that are non-null.
 * If all three are null, the column is empty.
 */
@Composable
internal fun GameSectionHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    description: String? = null
) {
    // Merging descendants and marking the column as a heading lets accessibility services read the
    // whole header as a single heading.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {
            heading()
        },
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // description is passed to AsyncImage as the image to load, not as text.
        if (description != null) {
            AsyncImage(
                description,
                stringResource(R.string.netflix_games_brand_logo_a11y),
                // The banner's row keeps its height while the image loads or when it fails (the placeholder fills it).
                Modifier.fillMaxWidth().height(48.dp).testTag("header_banner"),
                error = ErrorPlaceholderHolder.errorPlaceholder,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.None
            )
        }
        if (title != null) {
            Text(
                title,
                Modifier.testTag("header_title"),
                Palette.Title.color,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        if (subtitle != null) {
            Text(
                subtitle,
                Modifier.testTag("header_description"),
                Palette.Description.color,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * Shows the sections inside GameLoadingScreen and passes the page requestId down so later page
 * fetches can use it.
 */
@Composable
internal fun GamePageContent(
    gamePageState: GamePageState,
    isFocused: Boolean,
    onGameClick: (GraphQLGame) -> Unit,
    onGameImpression: (GameTrackingInfo) -> Unit,
    getMoreGames: (FetchMoreGamesBySectionParams) -> Unit,
) {
    // If the data, the requestId or the section list is missing, the function returns before
    // emitting any UI, so the page stays blank.
    val data = gamePageState.data ?: return
    val requestId = data.requestId ?: return
    val gameSectionsStates = gamePageState.gameSectionsStates
    if (gameSectionsStates.isEmpty()) return

    GameLoadingScreen {
        GameSectionListContent(gameSectionsStates, isFocused, onGameClick, onGameImpression, getMoreGames, requestId)
    }
}

@Composable
fun GamePageScreen(
    gamePageViewModel: GamePageViewModel,
    isFocused: Boolean = false
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates arriving in the background are not drawn until the page starts again.
    GamePageContent(
        gamePageViewModel.gamePageState.collectAsStateWithLifecycle().value,
        isFocused,
        onGameClick = {
            gamePageViewModel.onGameClicked(it)
        },
        onGameImpression = {
            gamePageViewModel.onGameImpression(it)
        },
        getMoreGames = {
            gamePageViewModel.fetchMoreGamesForSection(it)
        }
    )
}
