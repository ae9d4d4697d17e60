package app.games.cards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.c1_2
import androidx.constraintlayout.compose.s0_2
import kotlin.jvm.internal.Lambda

/**
 * One-argument function object: invoking it on a semantics receiver passes that receiver and the
 * captured constraintState to c1_2.l.
 */
internal class ConstraintSemanticsLambda(private val constraintState: s0_2) : Lambda<Unit>(1),
  Function1<SemanticsPropertyReceiver, Unit> {
  fun applyConstraintSemantics(semantics: SemanticsPropertyReceiver) {
    c1_2.l(semantics, constraintState)
  }

  override fun invoke(semantics: SemanticsPropertyReceiver) {
    applyConstraintSemantics(semantics)
  }
}
