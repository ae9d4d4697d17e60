package app.composables

import androidx.compose.runtime.Composer

// Empty default slot content: it only skips its group when nothing changed.
internal object SingletonContentFour : Function2<Composer, Int, Unit> {
  public fun content(composer: Composer, changed: Int) {
    // Mask 11 keeps bits 0, 1 and 3, and 2 means only bit 1 is set.
    if ((changed and 11) != 2 || !composer.skipping) {
      return
    }

    composer.skipToGroupEnd()
  }

  override operator fun invoke(composer: Composer, changed: Int) {
    content(composer, changed)
  }
}
