package app.gamecard

import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.k0_2
import androidx.compose.ui.unit.g_2

/**
 * Captures img. The caller rebuilds it when img changes.
 */
internal class TitleConstraints (private val state: i_2) : (h_2) -> Unit {

override fun invoke(p1: h_2) {
    k0_2.a_2.a(p1.H(), state.g(), g_2.k(5f), 0f, 4, null)
    // Both horizontal sides use the same p1.x() anchors as GenreConstraints, so title and genre
    // share a width.
    h_2.R(p1, p1.x().l(), p1.x().i(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null)
}
}
