/*
 * Constrains an item's top 5 dp below the given reference's bottom and its start to the parent's
 * start edge.
 */
package app.gamecard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class EmptyTextConstraints (private val state: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

override fun invoke(p1: ConstrainScope) {
    p1.top.linkTo(state.bottom, 5.dp)
    p1.start.linkTo(p1.parent.start)
}
}
