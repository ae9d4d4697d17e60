@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.games.cards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

/**
 * One-argument function object: invoking it on a semantics receiver passes that receiver and the
 * captured constraintState to the library's setDesignInfoProvider.
 */
internal class ConstraintSemanticsLambda(private val constraintState: Measurer) : Lambda<Unit>(1),
  Function1<SemanticsPropertyReceiver, Unit> {
  fun applyConstraintSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.designInfoProvider = constraintState
  }

  override fun invoke(semantics: SemanticsPropertyReceiver) {
    applyConstraintSemantics(semantics)
  }
}
