package app.obleno

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.layout.d0_2
import androidx.compose.ui.layout.i1_2
import androidx.compose.ui.layout.m0_2
import androidx.compose.ui.layout.n0_2
import androidx.compose.ui.layout.o0_2
import androidx.compose.ui.layout.p0_2
import androidx.compose.ui.p_2
import androidx.compose.ui.unit.b_2
import androidx.compose.ui.unit.g_2
import app.design.text.HawkinsTextKt
import app.theme.TypographyStyle
import colors.ColorTokenResolver
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.TestTagKt
import compose.helpers.ComposeHelper
import util.m_2
import nodehelpers.CompositeKeyHelper
import unnamed.ContentInvoker
import unnamed.MeasurePolicyHelper
import nodehelpers.NodeLocalsHelper

public fun InviteCountBadge(
  count: Int,
  modifier: p_2?,
  composer: t_2,
  changed: Int,
  changed1: Int,
) {
  var dirty: Int = changed
  val restartComposer: t_2 = composer.o(1273574496)

  // changed packs three bits per parameter after bit 0: count in 14 (bits 1–3), modifier in 112
  // (bits 4–6). Within a slot, 4 and 2 are the two answers of the a/o0 check, and 6 is used when
  // changed1 marks the argument as defaulted.
  if ((changed1 and 1) != 0) {
    dirty = changed or 6
  } else if ((changed and 14) == 0) {
    dirty = (if (restartComposer.a(count)) 4 else 2) or changed
  }

  val modifierDefault: Int = changed1 and 2
  var badgeModifier: p_2? = modifier

  if (modifierDefault != 0) {
    dirty = dirty or 48
  } else if ((changed and 112) == 0) {
    dirty = dirty or if (restartComposer.o0(modifier)) 32 else 16
  }

  // Mask 91 keeps bit 0 and the low and high bit of each slot. The result equals 18 only when bit
  // 0 is clear and both slots hold 2 or 6, never 4.
  if ((dirty and 91) == 18 && restartComposer.p()) {
    restartComposer.b0()
  } else {
    if (modifierDefault != 0) {
      // A defaulted modifier becomes p_2.a_5 here, and that resolved value is what the restart
      // lambda passes back.
      badgeModifier = p_2.a_5
    }

    val color: Long = ColorTokenResolver.resolve(Token.Color.SurfaceProductBrand, restartComposer)

    // The same 19 value goes to both e2_2 calls on the badge modifier, so one constant sets the
    // badge size.
    val minSize: Float = 19f

    val modifier_2: p_2 = e2_2.D(
          e2_2.k(badgeModifier, g_2.k(minSize), 0.0f, 2, null),
          g_2.k(minSize),
          0.0f,
          2,
          null,
    )

    restartComposer.N(229900272)

    // measureInviteCount captures nothing, so it is stored only on the first pass, when O()
    // returns the t_2.a.a() marker, and is never rebuilt.
    var rememberedValue: Any? = restartComposer.O()

    if (rememberedValue === t_2.a.a()) {
      rememberedValue = ::measureInviteCount

      restartComposer.D(rememberedValue)
    }

    val measurePolicy = rememberedValue as Function3<p0_2, m0_2, b_2, o0_2>

    restartComposer.n0()

    val modifier_3: p_2 = d0_2.a(modifier_2, measurePolicy)

    restartComposer.N(229920600)

    val changed_2: Boolean = restartComposer.g(color)

    var rememberedValue_2: Any? = restartComposer.O()

    // The draw lambda captures color, so it is rebuilt whenever g(color) returns true or nothing
    // has been stored yet.
    if (changed_2 || rememberedValue_2 === t_2.a.a()) {
      rememberedValue_2 = { scope: androidx.compose.ui.graphics.drawscope.e_2 ->
        drawRoundedBackground(color, scope)
      }

      restartComposer.D(rememberedValue_2)
    }

    val drawBehind = rememberedValue_2 as Function1<androidx.compose.ui.graphics.drawscope.e_2, Unit>

    restartComposer.n0()

    val modifier_4: p_2 = androidx.compose.ui.draw.l_2.b(modifier_3, drawBehind)

    restartComposer.N(733328855)

    val alignment: androidx.compose.ui.c_2.a_2 = androidx.compose.ui.c_2.a

    val boxMeasurePolicy: n0_2 = MeasurePolicyHelper.rememberMeasurePolicy(
          alignment,
          false,
          restartComposer,
          0,
          -1323940314,
    )

    val compositeKeyHash: Int = androidx.compose.runtime.p_2.j(restartComposer, 0)

    val localMap: e0_2 = restartComposer.A()

    val nodeCompanion: androidx.compose.ui.node.g_2.a_2 = androidx.compose.ui.node.g_2.E1

    val nodeFactory: Function0<androidx.compose.ui.node.g_2> = nodeCompanion.a()

    val skippableContent: Function3<h3_2<androidx.compose.ui.node.g_2>, t_2, Int, Unit> = a0_2.g(modifier_4)

    if (restartComposer.r() !is androidx.compose.runtime.e_2<*>) {
      androidx.compose.runtime.p_2.n()
    }

    restartComposer.U()

    if (restartComposer.l()) {
      restartComposer.X(nodeFactory)
    } else {
      restartComposer.B()
    }

    val updater: t_2 = w4_2.b(restartComposer)

    val setCompositeKeyHash = NodeLocalsHelper.setPolicyAndLocals(
          nodeCompanion,
          updater,
          boxMeasurePolicy,
          updater,
          localMap,
    )

    if (updater.l() || updater.O() != compositeKeyHash) {
      CompositeKeyHelper.update(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
    }

    ContentInvoker.invokeContent(
          0,
          skippableContent,
          h3_2.a(h3_2.b(restartComposer)),
          restartComposer,
          2058660585,
    )

    val modifier_5: p_2 = TestTagKt.testTag(
          n_2.a.c(
                androidx.compose.foundation.layout.i1_2.m(p_2.a_5, g_2.k(2f), 0.0f, 2, null),
                alignment.i(),
          ),
          "test_tag_incoming_invite_count",
    )

    HawkinsTextKt.RenderColoredText(count.toString(), modifier_5, null, null, TypographyStyle.BodyStandardHeavy, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 24576, 0, 16364)
    ComposeHelper.finishComposition(restartComposer)
  }

  val scope: f3_2? = restartComposer.s()

  if (scope != null) {
    val restartModifier: p_2? = badgeModifier

    // changed or 1 sets bit 0 before w2_2.a. Bit 0 of changed always survives into dirty here, so
    // on the rerun the 91/18 test fails.
    scope.a { scopeComposer: t_2, _: Int ->
      InviteCountBadge(count, restartModifier, scopeComposer, w2_2.a(changed or 1), changed1)
    }
  }
}

// Measures once, then measures again so the badge is at least as wide as it is tall.
private fun measureInviteCount(
  scope: p0_2,
  measurable: m0_2,
  constraints: b_2,
): o0_2 {
  val placeable: i1_2 = measurable.V0(constraints.x())

  val measuredHeight: Int = placeable.l()

  // Width is raised to at least the height. Text 12 wide and 19 tall gives 19, while text 30 wide
  // stays 30.
  val measuredWidth: Int = placeable.a3().coerceAtLeast(placeable.l())

  // The second pass is built from the first pass's height and the widened width, and the reported
  // size comes only from this second result.
  val placeable_2: i1_2 = measurable.V0(
        b_2.e(constraints.x(), measuredHeight, measuredWidth, 0, 0, 12, null)
  )

  return p0_2.x1(
        scope,
        placeable_2.o0(),
        placeable_2.l(),
        null,
        { layout: i1_2.a_2 ->
          placeAt(layout, placeable_2)
        },
        4,
        null,
  )
}

private fun drawRoundedBackground(
  color: Long,
  scope: androidx.compose.ui.graphics.drawscope.e_2,
) {
  // Both corner radii are half of m_2.m(scope.b()). For 19 that is 9.5.
  androidx.compose.ui.graphics.drawscope.e_2.t4(
        scope,
        color,
        0L,
        scope.b(),
        e2.b_2.a(m_2.m(scope.b()) / 2.0f, m_2.m(scope.b()) / 2.0f),
        null,
        0.0f,
        null,
        0,
        242,
        null,
  )
}

private fun placeAt(
  placementScope: i1_2.a_2,
  newPlaceable: i1_2,
) {
  i1_2.a_2.o(
        placementScope,
        newPlaceable,
        0,
        0,
        0.0f,
        4,
        null,
  )
}
