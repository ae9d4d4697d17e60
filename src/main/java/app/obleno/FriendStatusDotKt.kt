/*
 * Draws a small status marker for a PlayerAvailability, chosen by the enum's ordinal: a Green400
 * filled Circle, a BorderHighlightDim Ring with a 2 dp stroke, or nothing. It runs in a restart
 * group and folds modifier and friendStatus into the dirty mask. It skips when both read unchanged
 * and the composer is skipping. A restart lambda reruns it with the resolved modifier.
 */
package app.obleno

import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer
import compose.helpers.ComposeInternals
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ColorTokenResolver
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring
import compose.helpers.invokeComposable
import social.player.PlayerAvailability
import kotlin.NoWhenBranchMatchedException

public fun FriendStatusDot(
  modifier: Modifier?,
  friendStatus: PlayerAvailability,
  composer: Composer,
  changed: Int,
  changed1: Int,
) {
  val restartComposer: Composer = composer.startRestartGroup(197617178)

  val modifierDefault: Int = changed1 and 1
  var dirty: Int

  if (modifierDefault != 0) {
    dirty = changed or 6
  } else if ((changed and 14) == 0) {
    dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }

  // Bit 1 of changed1 marks friendStatus as defaulted, which ORs in 48 without calling changed().
  if ((changed1 and 2) != 0) {
    dirty = dirty or 48
  } else if ((changed and 112) == 0) {
    dirty = dirty or if (restartComposer.changed(friendStatus)) 32 else 16
  }

  var dotModifier: Modifier? = modifier

  // 91 keeps bit 0 and two bits of each slot, and 18 is 2 + 16, meaning both slots read "same".
  // For example, a changed modifier gives 4 | 16 = 20, and 20 and 91 is 16, so the dot is drawn
  // again.
  if ((dirty and 91) == 18 && restartComposer.skipping) {
    restartComposer.skipToGroupEnd()
  } else {
    if (modifierDefault != 0) {
      dotModifier = Modifier
    }

    val ordinal: Int = friendStatus.ordinal

    // Ordinal 0 draws a Circle, 1 draws a Ring and 2 draws nothing. Any other ordinal throws, and
    // each branch passes its own key to startReplaceableGroup.
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          // This branch ends its group itself because the throw skips the shared end after the when.
          restartComposer.startReplaceableGroup(1417016226)
          restartComposer.endReplaceableGroup()

          throw NoWhenBranchMatchedException()
        }

        // Ordinal 2 opens an empty group so that the shared endReplaceableGroup below still has a
        // match.
        restartComposer.startReplaceableGroup(978190237)
      } else {
        restartComposer.startReplaceableGroup(978003834)

        val strokeWidth: Dp = Dp(2f)

        val ringColor = Color(ColorTokenResolver.resolve(Token.Color.BorderHighlightDim, restartComposer).toULong())
        invokeComposable(restartComposer) { Ring(
              ringColor,
              strokeWidth,
              dotModifier!!,
        ) }
      }
    } else {
      restartComposer.startReplaceableGroup(977887863)

      val dotColor = Color(ColorTokenResolver.resolve(Token.Color.Green400, restartComposer).toULong())
      invokeComposable(restartComposer) { Circle(
            dotColor,
            dotModifier!!,
      ) }
    }

    restartComposer.endReplaceableGroup()
  }

  val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()

  if (scope != null) {
    // The resolved dotModifier is captured, so a defaulted modifier reruns as Modifier.
    val restartModifier: Modifier? = dotModifier

    // changed1 still flags the modifier as defaulted, so the rerun replaces it with Modifier
    // again.
    scope.updateScope { scopeComposer: Composer, _: Int ->
      FriendStatusDot(
            restartModifier,
            friendStatus,
            scopeComposer,
            ComposeInternals.updateChangedFlags(changed or 1),
            changed1,
      )
    }
  }
}
