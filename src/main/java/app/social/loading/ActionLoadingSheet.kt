@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.social.loading

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loadresult.LoadResult
import loadresult.hasCompletedLoading
import social.manager.RelationshipAction
import app.spinner.Spinner
import success.SuccessIconStyle

/**
 * Fade-in timing used when the success icon appears.
 */
internal val sheetAnimationSpec: TweenSpec<Float> = tween(
    durationMillis = 700,
    easing = FastOutSlowInEasing,
)

/**
 * Remembers a modal bottom sheet state that skips the partially expanded state and
 * may only be hidden once loading has completed.
 *
 * @param actionLoadingStatesState The current loading states for all relationship actions
 * @return The [SheetState] controlling the sheet's visibility
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun rememberSheetState(
    actionLoadingStatesState: State<ImmutableMap<RelationshipAction, LoadResult>?>,
): SheetState {
    // The veto lambda reads the State on every call, so it checks the current loading states
    // rather than those present when the sheet state was first remembered. Every target other than
    // Hidden is always allowed.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    ) { sheetValue ->
        // Hiding is only allowed once loading has completed
        sheetValue != SheetValue.Hidden || actionLoadingStatesState.value.hasCompletedLoading()
    }
    return sheetState
}

/**
 * Hides the bottom sheet, then invokes [then] once the hiding job has completed.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun SheetState.hideSheetThen(
    coroutineScope: CoroutineScope,
    then: () -> Unit,
) {
    // The completion handler runs whether hide() returns normally, throws or is cancelled with the
    // scope, so then() is invoked once the job ends in every case. It runs outside the coroutine.
    coroutineScope.launch {
        hide()
    }.invokeOnCompletion {
        then()
    }
}

/**
 * Loading box with a centered spinner; it is shorter when the width threshold is exceeded.
 */
@Composable
internal fun BoxWithConstraintsScope.HandleLoading() {
    // Over the width threshold the box is 120 dp tall, otherwise 180 dp; the 56 dp spinner stays
    // centered in both.
    val boxHeight = if (overWidthThreshold()) 120 else 180

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(boxHeight.dp),
        content = {
            Spinner(
                modifier = Modifier.size(56.dp).align(Alignment.Center),
                strokeWidth = 2.dp,
            )
        },
    )
}

@Composable
internal fun actionSheet(
    visible: Boolean,
    modifier: Modifier = Modifier,
    style: SuccessIconStyle = SuccessIconStyle.Standard,
    onDismiss: () -> Unit,
) {
    // Only an enter transition is set: the icon fades in over 700 ms with FastOutSlowInEasing.
    // Hiding uses AnimatedVisibility's default exit.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(sheetAnimationSpec),
        content = {
            with(AnimatedSuccessIcon(style = style, onFinished = onDismiss)) { renderSuccessIcon() }
        },
    )
}
