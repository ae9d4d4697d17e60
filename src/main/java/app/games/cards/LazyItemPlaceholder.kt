/*
 * Lazy-list item content that draws one GameCard 110 dp wide for each index, and after the item at
 * index 2 adds a 20 dp wide Spacer.
 */
package app.games.cards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val LazyItemPlaceholder: @Composable LazyItemScope.(Int) -> Unit =
  { index: Int ->
    var modifier: Modifier = Modifier.width(110.dp)
    GameCard(modifier)

    if (index == 2) {
      modifier = Modifier.width(20.dp)
      Spacer(modifier)
    }
  }
