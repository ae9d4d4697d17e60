package ui.inputmode

import androidx.compose.runtime.b4_2
import androidx.compose.ui.j_2

/**
 * Holder for the [ReportButton], combining compose state with a request callback.
 */
class InputModeState(initialInputMode: Int, onRequestInputModeChange: (ReportButton) -> Boolean) :
    InputModeHandler {

    private val inputModeListener = onRequestInputModeChange
    private val inputModeState = b4_2.l(ReportButton.box(initialInputMode), null, 2, null)

    @j_2
    override fun requestInputMode(inputMode: Int): Boolean {
        return inputModeListener(ReportButton.box(inputMode))
    }

    override fun getInputMode(): Int {
        return inputModeState.value.unbox()
    }

    fun setInputMode(inputMode: Int) {
        inputModeState.value = ReportButton.box(inputMode)
    }
}
