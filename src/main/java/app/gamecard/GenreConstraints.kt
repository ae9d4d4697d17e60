package app.gamecard

import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.i_2
import androidx.compose.ui.unit.g_2

internal class GenreConstraints (private val state: i_2) : (h_2) -> Unit {

    override fun invoke(p1: h_2) {
    h_2.R(p1, p1.x().l(), p1.x().i(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null)
    // Placed 2dp from the title reference passed in.
    h_2.Q(p1, state.g(), p1.x().g(), g_2.k(2f), 0f, 0f, 0f, 0f, 56,
        null)
}
}
