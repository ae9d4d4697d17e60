package app.gamecard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.c1_2
import androidx.constraintlayout.compose.s0_2

/**
 * Lets c1_2.l with a fixed state be passed as a lambda; invoke only delegates to apply.
 */
class SemanticsApplier (private val state: s0_2) : (SemanticsPropertyReceiver) -> Unit {
     fun apply(semantics : SemanticsPropertyReceiver) {
        c1_2.l(semantics, state)
    }

    override fun invoke(p1: SemanticsPropertyReceiver) {
        apply(p1)
    }
}
