@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.gamecard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Lets the library's setDesignInfoProvider with a fixed state be passed as a lambda; invoke only delegates to apply.
 */
class SemanticsApplier (private val state: Measurer) : (SemanticsPropertyReceiver) -> Unit {
     fun apply(semantics : SemanticsPropertyReceiver) {
        semantics.designInfoProvider = state
    }

    override fun invoke(p1: SemanticsPropertyReceiver) {
        apply(p1)
    }
}
