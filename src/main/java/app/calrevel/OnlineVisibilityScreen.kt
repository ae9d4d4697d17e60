/*
 * Renders a screen where the user picks who can see when they are playing, by choosing one of two
 * selection cards. OnlineVisibilityRoute collects the view model's flows and passes plain values
 * to VisibilityContent, which shows one of three states: an error message, a loading spinner, or
 * the cards. Picking a card or pulling to refresh only sends an event to the view model's
 * uiEventHandler. Any resulting change comes back through the collected flows and recomposes the
 * screen. visibilityOptions fixes the cards' text, icons and order.
 */
package app.calrevel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import hawkinscolors.LocalHawkinsTheme
import hawkinscolors.resolveColor
import hawkinscolors.toComposeColor
import hawkinsicons.HawkinsIconImage
import hawkinsloading.LoadingSpinner
import hawkinsloading.SpinnerStyle
import app.design.text.HawkinsText
import app.design.text.RenderColoredText
import hawkinstypography.TextStyles
import kotlinx.coroutines.flow.asStateFlow
import onlinevisibility.OnlineVisibilityUiEvent
import onlinevisibility.OnlineVisibilityViewModel
import onlinevisibility.ShowErrorState
import java.util.Collections

/**
 * Read-only table of the card contents. linkedMapOf keeps insertion order, so toList in
 * VisibilityContent yields ONLY_FRIENDS first and ONLY_YOU second, and the cards render in that
 * order. The unmodifiableMap wrapper makes put or remove throw. A setting with no entry here gets
 * no card, and if it is the current setting then no card shows as selected.
 */
val visibilityOptions: Map<OnlineVisibilitySetting, SelectionCardData> = Collections.unmodifiableMap(
    linkedMapOf(
        OnlineVisibilitySetting.ONLY_FRIENDS to SelectionCardData(
            text = "Only Friends",
            desc = "Your friends can see when you\u2019re playing.",
            hawkinsIcon = HawkinsIcon.Friends
        ),
        OnlineVisibilitySetting.ONLY_YOU to SelectionCardData(
            text = "Only You",
            desc = "Your friends can\u2019t see when you\u2019re playing, but you might see them in a game.",
            hawkinsIcon = HawkinsIcon.Person
        )
    )
)

/**
 * Binds the screen to its view model. Each flow is read through collectAsStateWithLifecycle, so
 * collection runs only while the lifecycle is at least STARTED. Every new value recomposes this
 * function and, through it, VisibilityContent.
 */
@Composable
fun OnlineVisibilityRoute(
    viewModel: OnlineVisibilityViewModel,
    modifier: Modifier = Modifier,
) {
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    val isRefreshing by viewModel.isRefreshing.asStateFlow().collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.asStateFlow().collectAsStateWithLifecycle()
    val isUpdating by viewModel.isUpdating.asStateFlow().collectAsStateWithLifecycle()
    val hasError by viewModel.hasError.asStateFlow().collectAsStateWithLifecycle()
    val showError by viewModel.showError.asStateFlow().collectAsStateWithLifecycle()
    val onlineVisibilitySetting by viewModel.onlineVisibilitySetting.asStateFlow().collectAsStateWithLifecycle()

    VisibilityContent(
        onlineVisibilitySetting = onlineVisibilitySetting,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isUpdating = isUpdating,
        hasError = hasError,
        showError = showError,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        modifier = withTestTag(modifier, "test_tag_online_visibility_screen")
    )
}

/**
 * Stateless body of the screen: it takes plain values rather than the view model, and it reports
 * user actions only through uiEventHandler.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VisibilityContent(
    onlineVisibilitySetting: OnlineVisibilitySetting?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    isUpdating: Boolean,
    hasError: Boolean,
    showError: ShowErrorState,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
) {
    // The remembered state keeps the gesture across recompositions. A completed pull calls the
    // lambda, which sends BaseUiEvent.Refresh, and isRefreshing from the view model decides how
    // long the indicator stays shown.
    val pullRefreshState = rememberPullRefreshState(
        isRefreshing,
        { uiEventHandler.onUiEvent(BaseUiEvent.Refresh) }
    )
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        // A failed request shows its error in place of the options. The options need a current setting
        // to mark one card as selected. Until the setting is known, or while loading, only the spinner shows.
        if (showError.show) {
            // The error takes precedence over loading: when showError.show is true, this text
            // shows even if isLoading is also true. The code is inserted through its string form,
            // so a code of 42 reads as Something went wrong (42).
            RenderColoredText("Something went wrong (${showError.code})")
        } else if (onlineVisibilitySetting == null || isLoading) {
            LoadingState()
        } else {
            // A click sends SelectSetting with the card's key. The selected mark moves only once
            // onlineVisibilitySetting arrives with the new value, because selectedKey is read from
            // it.
            VisibilityOptions(
                selectionCardsData = visibilityOptions.toList(),
                selectedKey = onlineVisibilitySetting,
                onSelectKey = { uiEventHandler.onUiEvent(OnlineVisibilityUiEvent.SelectSetting(it)) }
            )
        }
        // Declared after the content, so it draws on top of it, pinned to the top centre of the
        // Box. It is composed in every branch, so it also appears over the error text and the
        // spinner.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Lays out one card per pair, in list order and 12 dp apart. A card counts as selected when its
 * key equals selectedKey, so at most one card is marked as long as the keys are distinct, as map
 * keys are.
 */
@Composable
fun VisibilityOptions(
    selectionCardsData: List<Pair<OnlineVisibilitySetting, SelectionCardData>>,
    selectedKey: OnlineVisibilitySetting,
    onSelectKey: (OnlineVisibilitySetting) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        for ((dataKey, data) in selectionCardsData) {
            // The padding comes before clickable, so the 12 dp side margins lie outside both the
            // touch target and the card's background. Role.RadioButton tells accessibility
            // services how to announce the card.
            VisibilitySelectionCard(
                text = data.text,
                desc = data.desc,
                hawkinsIcon = data.hawkinsIcon,
                selected = dataKey == selectedKey,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable(role = Role.RadioButton, onClick = { onSelectKey(dataKey) })
            )
        }
    }
}

/**
 * Draws one option as a row: icon, title and description on the left, and the check mark on the
 * right. An unselected card's check mark is also removed from the semantics tree, so screen
 * readers announce Check only on the selected card.
 */
@Composable
fun VisibilitySelectionCard(
    text: String,
    desc: String,
    hawkinsIcon: HawkinsIcon,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Selection inverts the colours. A selected card fills with ForegroundDefault and its icon and
    // text switch to ForegroundInverse. An unselected card uses BackgroundDefault with
    // ForegroundDefault content.
    val backgroundColor = if (selected) Token.Color.ForegroundDefault else Token.Color.BackgroundDefault
    val foregroundColor = if (selected) Token.Color.ForegroundInverse else Token.Color.ForegroundDefault
    // The order of clip, then background, then padding means the rounded fill also covers the
    // inner padding (10 dp top, 12 dp bottom and sides), with the content inside it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor.toComposeColor())
            .padding(top = 10.dp, bottom = 12.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the check mark leaves, so long
        // descriptions wrap rather than pushing the check mark off the card.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The option's own icon is decorative: the title beside it names the card.
                HawkinsIconImage(hawkinsIcon, null, tint = foregroundColor.toComposeColor())
                Spacer(modifier = Modifier.size(10.dp))
                HawkinsText(
                    text,
                    resolveColor(LocalHawkinsTheme.current, foregroundColor),
                    style = TextStyles.TitleMedium
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
            HawkinsText(desc, resolveColor(LocalHawkinsTheme.current, foregroundColor))
        }
        // The check mark keeps its space and is only made visible when selected
        HawkinsIconImage(
            HawkinsIcon.Checkmark,
            "Check",
            Modifier.padding(12.dp).then(if (selected) Modifier else Modifier.clearAndSetSemantics { }),
            tint = Token.Color.Accent.toComposeColor().copy(alpha = if (selected) 1f else 0f)
        )
    }
}

/**
 * Fills all the space its parent gives and centres a 56 dp spinner in it. Inside
 * VisibilityContent's Box, the spinner therefore sits in the middle of the Box's area.
 */
@Composable
fun LoadingState() {
    Box(modifier = Modifier.fillMaxSize()) {
        LoadingSpinner(
            Modifier
                .size(56.dp)
                .align(Alignment.Center),
            style = SpinnerStyle.Standard,
            strokeWidth = 2.dp
        )
    }
}
