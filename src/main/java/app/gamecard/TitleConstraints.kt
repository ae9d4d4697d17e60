/*
 * Puts an item 5 dp below the given reference's bottom, horizontally centered between the parent's
 * start and end edges.
 */
package app.gamecard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class TitleConstraints (private val state: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

override fun invoke(p1: ConstrainScope) {
    p1.top.linkTo(state.bottom, 5.dp)
    p1.linkTo(p1.parent.start, p1.parent.end)
}
}
