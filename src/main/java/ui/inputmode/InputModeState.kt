package ui.inputmode

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.InputMode

/**
 * Holder for the [InputMode], combining compose state with a request callback.
 */
class InputModeState(initialInputMode: Int, onRequestInputModeChange: (InputMode) -> Boolean) :
    InputModeHandler {

    private val inputModeListener = onRequestInputModeChange
    private val inputModeState = mutableStateOf(box(initialInputMode))

    @ExperimentalComposeUiApi
    override fun requestInputMode(inputMode: Int): Boolean {
        return inputModeListener(box(inputMode))
    }

    override fun getInputMode(): Int {
        return if (inputModeState.value == InputMode.Touch) 1 else 2
    }

    fun setInputMode(inputMode: Int) {
        inputModeState.value = box(inputMode)
    }
}

/** InputMode from its int value: 1 is Touch, 2 Keyboard. */
private fun box(inputMode: Int) = if (inputMode == 1) InputMode.Touch else InputMode.Keyboard
