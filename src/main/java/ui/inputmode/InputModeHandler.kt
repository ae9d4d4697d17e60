package ui.inputmode

import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Contract for components that manage and report the current [ReportButton].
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
     * @return integer representation of the active [ReportButton].
     */
    fun getInputMode(): Int

}
