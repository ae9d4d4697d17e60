package app.composables

import androidx.compose.runtime.i_2
import androidx.compose.runtime.t_2

// Empty default slot content: it only skips its group when nothing changed.
internal object SingletonContentThree : Function2<t_2, Int, Unit> {
  @i_2
  public fun content(composer: t_2, changed: Int) {
    // Mask 11 keeps bits 0, 1 and 3, and 2 means only bit 1 is set.
    if ((changed and 11) != 2 || !composer.p()) {
      return
    }

    composer.b0()
  }

  override operator fun invoke(composer: t_2, changed: Int) {
    content(composer, changed)
  }
}
