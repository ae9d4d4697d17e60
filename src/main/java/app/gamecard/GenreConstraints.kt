/*
 * Centers an item horizontally in its parent and, with vertical bias 0f, holds it 2 dp below the
 * given reference rather than nearer the parent's bottom.
 */
package app.gamecard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class GenreConstraints (private val state: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
    p1.linkTo(p1.parent.start, p1.parent.end)
    p1.linkTo(state.bottom, p1.parent.bottom, 2.dp, 0.dp, 0.dp, 0.dp, 0f)
}
}
