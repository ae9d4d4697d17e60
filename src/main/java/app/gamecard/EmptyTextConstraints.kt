package app.gamecard

import androidx.constraintlayout.compose.e1_2
import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.k0_2
import androidx.compose.ui.unit.g_2

internal class EmptyTextConstraints (private val state: i_2) : (h_2) -> Unit {

override fun invoke(p1: h_2) {
    // Same 5dp offset from img as TitleConstraints, so both lines start at the same gap.
    k0_2.a_2.a(p1.H(), state.g(), g_2.k(5f), 0f, 4, null)
    e1_2.a_2.a(p1.F(), p1.x().l(), 0f, 0f, 6, null)
}
}
