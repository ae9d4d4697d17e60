package app.obleno

import androidx.compose.runtime.f3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.p_2
import androidx.compose.ui.unit.g_2
import colors.ColorTokenResolver
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.StatusDotKt
import social.player.PlayerAvailability
import kotlin.NoWhenBranchMatchedException

public fun FriendStatusDot(
  modifier: p_2?,
  friendStatus: PlayerAvailability,
  composer: t_2,
  changed: Int,
  changed1: Int,
) {
  val restartComposer: t_2 = composer.o(197617178)

  val modifierDefault: Int = changed1 and 1
  var dirty: Int

  if (modifierDefault != 0) {
    dirty = changed or 6
  } else if ((changed and 14) == 0) {
    dirty = (if (restartComposer.o0(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }

  if ((changed1 and 2) != 0) {
    dirty = dirty or 48
  } else if ((changed and 112) == 0) {
    dirty = dirty or if (restartComposer.o0(friendStatus)) 32 else 16
  }

  var dotModifier: p_2? = modifier

  if ((dirty and 91) == 18 && restartComposer.p()) {
    restartComposer.b0()
  } else {
    if (modifierDefault != 0) {
      dotModifier = p_2.a_5
    }

    val ordinal: Int = friendStatus.ordinal

    // Ordinal 0 draws a Circle, 1 draws a Ring and 2 draws nothing. Any other ordinal throws, and
    // each branch passes its own key to N.
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          // This branch calls n0 itself because the throw skips the shared n0 after the when.
          restartComposer.N(1417016226)
          restartComposer.n0()

          throw NoWhenBranchMatchedException()
        }

        restartComposer.N(978190237)
      } else {
        restartComposer.N(978003834)

        val strokeWidth: Float = g_2.k(2f)

        // dirty shl 6 and 896 moves the modifier slot (bits 1–3) into bits 7–9, Ring's third
        // argument. For example, 4 becomes 256. or 48 gives the second slot the value 6.
        StatusDotKt.Ring_vJenqF0(
              ColorTokenResolver.resolve(Token.Color.BorderHighlightDim, restartComposer),
              strokeWidth,
              dotModifier,
              restartComposer,
              dirty shl 6 and 896 or 48,
              0,
        )
      }
    } else {
      restartComposer.N(977887863)

      // dirty shl 3 and 112 moves the modifier slot into bits 4–6, Circle's second argument. For
      // example, 2 becomes 16.
      StatusDotKt.Circle_3J_VO9M(
            ColorTokenResolver.resolve(Token.Color.Green400, restartComposer),
            dotModifier,
            restartComposer,
            dirty shl 3 and 112,
            0,
      )
    }

    restartComposer.n0()
  }

  val scope: f3_2? = restartComposer.s()

  if (scope != null) {
    val restartModifier: p_2? = dotModifier

    scope.a { scopeComposer: t_2, _: Int ->
      FriendStatusDot(
            restartModifier,
            friendStatus,
            scopeComposer,
            w2_2.a(changed or 1),
            changed1,
      )
    }
  }
}
