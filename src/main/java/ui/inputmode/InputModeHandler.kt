package ui.inputmode

import androidx.compose.ui.j_2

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
    @j_2
    fun requestInputMode(inputMode: Int): Boolean

    /**
     * Retrieves the current input mode.
     *
     * @return integer representation of the active [ReportButton].
     */
    fun getInputMode(): Int

}
