/*
 * Renders the search-by-handle section as a column holding a title, a spacer and a row with one
 * input field. The typed text lives in a remembered state that setTextValue writes and the field
 * reads back. The keyboard's Search action runs onKeyboardDone, which clears focus and sends the
 * query only when it is not blank. The load state passed in picks the validation icon and the
 * trailing content.
 */
package app.search.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import app.design.text.RenderColoredText
import app.events.SearchQueryEvent
import app.textfield.ErrorIcon
import app.textfield.HiddenIcon
import app.textfield.IconSlot2
import app.textfield.InputField
import app.theme.TypographyStyle

import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import loadresult.EmptyResult
import loadresult.FailedResult
import loadresult.IdleResult
import loadresult.LoadResult
import loadresult.SuccessLoadResult

/**
 * Writing the state makes the field, which reads textFieldValue.value, recompose with the new
 * text.
 */
fun setTextValue(
    textFieldValue: MutableState<String>,
    it: String,
) {
    textFieldValue.value = it
}

/**
 * Called from the field's Search action with the same state object the field edits.
 */
fun onKeyboardDone(
    focusManager: FocusManager,
    uiEventHandler: UiEventHandler,
    textFieldValue: MutableState<String>,
    keyboardActions: KeyboardActionScope,
) {
    // Focus is cleared before the blank check, so the keyboard is dismissed even when no event is
    // sent.
    focusManager.clearFocus()
    // Empty or whitespace-only text such as "   " sends nothing.
    if (textFieldValue.value.isBlank()) {
        return
    }

    // The query is sent as typed, without trimming.
    uiEventHandler.onUiEvent(SearchQueryEvent(textFieldValue.value))
}

/**
 * Section for finding a player by exact game handle; the keyboard's search action sends a [SearchQueryEvent].
 */
@Composable
fun renderSearchField(
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    searchPlayerLoadingState: LoadResult,
) {
    // Read here because a CompositionLocal can only be read during composition; the Search lambda
    // captures this value.
    val localFocusManager = LocalFocusManager.current
    // The text state is created empty once and survives recomposition.
    val textFieldValue = remember { mutableStateOf("") }

    // Only a FailedResult whose error code is -6003 shows the "Game handle not found" icon; a null
    // error, any other code and every other state hide it.
    val errorIcon: IconSlot2 =
        when (searchPlayerLoadingState) {
            IdleResult, is SuccessLoadResult<*>, EmptyResult -> HiddenIcon("")
            is FailedResult ->
                if (searchPlayerLoadingState.error?.code == -6003) ErrorIcon("Game handle not found") else HiddenIcon("")
        }

    // Children stack from the top, aligned to the start edge.
    Column(modifier, Arrangement.Top, Alignment.Start) {
        // The section title, drawn as the list shell draws its section headers.
        RenderColoredText("Find by game handle", style = TypographyStyle.SubheaderStandard)
        // Puts 8dp between the title and the input row.
        Spacer(Modifier.height(8.dp))
        // The row is at least 82dp tall and centers the field vertically within it.
        Row(Modifier.fillMaxWidth().heightIn(min = 82.dp), Arrangement.Start, Alignment.CenterVertically) {
            // The remembered lambdas keep the same instances across recompositions. weight(1f,
            // false) limits the field to the remaining width without forcing it to fill that
            // width. The trailing slot shows a spinner while the state is EmptyResult.
            InputField(
                label = "Enter exact game handle",
                text = textFieldValue.value,
                onTextChange = remember { { text2: String -> setTextValue(textFieldValue, text2) } },
                modifier = Modifier.weight(1.0f, false),
                trailingIcon = { SearchPlaceholderContent(searchPlayerLoadingState).render() },
                validation = errorIcon,
                keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onKeyboardDone(localFocusManager, uiEventHandler, textFieldValue, this) }),
                interactionSource = remember { MutableInteractionSource() },
            )
        }
    }
}
