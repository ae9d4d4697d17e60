package ui.inputmode

import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Contract for components that manage and report the current [androidx.compose.ui.input.InputMode].
 */
interface InputModeHandler {
    /**
     * Requests a new input mode.
     *
     * @param inputMode Raw identifier of the desired mode.
     * @return `true` when the mode was accepted, `false` otherwise.
     */
    @ExperimentalComposeUiApi
    fun requestInputMode(inputMode: Int): Boolean

    /**
     * Retrieves the current input mode.
     *
     * @return integer representation of the active [androidx.compose.ui.input.InputMode].
     */
    fun getInputMode(): Int

}
