/*
 * Wraps a Material 3 modal bottom sheet so that each dismiss request is routed by the current
 * action loading states. ModelBottomSheet draws the sheet with a fixed dark container and no drag
 * handle, and hands every dismiss request to dismissSheetIfLoaded. That function either calls the
 * caller's dismiss callback or hides the sheet in a coroutine tied to the composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.social.loading

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.theme.ColorTokenResolver
import com.netflix.hawkins.consumer.tokens.Token
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loadresult.isAnyLoading

@Composable
fun ModelBottomSheet(
    actionLoadingStates: ImmutableMap<*, *>?,
    onModelBottomSheetDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    // rememberUpdatedState lets the dismiss lambda read the latest loading map after recomposition
    // instead of the map captured when the sheet was first composed.
    val localSocialActionLoadingStates by rememberUpdatedState(actionLoadingStates)

    ModalBottomSheet(
        onDismissRequest = {
            dismissSheetIfLoaded(
                onModelBottomSheetDismiss,
                scope,
                localSocialActionLoadingStates,
                sheetState
            )
        },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = ColorTokenResolver.resolve(Token.Color.Gray900),
        dragHandle = null,
        content = content,
    )
}

private fun dismissSheetIfLoaded(
    onModelBottomSheetDismiss: () -> Unit,
    scope: CoroutineScope,
    localSocialActionLoadingStates: ImmutableMap<*, *>?,
    sheetState: SheetState
) {
    val isLoadingAny = isAnyLoading(localSocialActionLoadingStates)
    // While any action is loading, the sheet is left open and only the callback runs; otherwise
    // the sheet hides itself and the callback is not called.
    if (isLoadingAny) {
        onModelBottomSheetDismiss.invoke()
    } else {
        // hide is a suspend call, so it is launched in the scope remembered by ModelBottomSheet.
        scope.launch {
            sheetState.hide()
        }
    }
}
