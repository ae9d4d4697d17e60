package app.obleno

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.drawBehind
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import compose.helpers.ComposeInternals
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import app.theme.ColorTokenResolver
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.testTag
import compose.helpers.ComposeHelper
import androidx.compose.ui.graphics.Color
import unnamed.GroupHelper
import unnamed.ContentInvoker
import unnamed.MeasurePolicyHelper
import unnamed.NodeContentHelper

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
public fun InviteCountBadge(
  count: Int,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  changed1: Int,
) {
  var dirty: Int = changed
  val restartComposer: Composer = composer.startRestartGroup(1273574496)

  // changed packs three bits per parameter after bit 0: count in 14 (bits 1–3), modifier in 112
  // (bits 4–6). Within a slot, 4 and 2 are the two answers of the changed check, and 6 is used when
  // changed1 marks the argument as defaulted.
  if ((changed1 and 1) != 0) {
    dirty = changed or 6
  } else if ((changed and 14) == 0) {
    dirty = (if (restartComposer.changed(count)) 4 else 2) or changed
  }

  val modifierDefault: Int = changed1 and 2
  var badgeModifier: Modifier? = modifier

  if (modifierDefault != 0) {
    dirty = dirty or 48
  } else if ((changed and 112) == 0) {
    dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
  }

  // Mask 91 keeps bit 0 and the low and high bit of each slot. The result equals 18 only when bit
  // 0 is clear and both slots hold 2 or 6, never 4.
  if ((dirty and 91) == 18 && restartComposer.skipping) {
    restartComposer.skipToGroupEnd()
  } else {
    if (modifierDefault != 0) {
      // A defaulted modifier becomes Modifier here, and that resolved value is what the restart
      // lambda passes back.
      badgeModifier = Modifier
    }

    val color: Long = ColorTokenResolver.resolve(Token.Color.SurfaceProductBrand, restartComposer)

    // The same 19 value goes to both size calls on the badge modifier, so one constant sets the
    // badge size.
    val minSize: Float = 19f

    val modifier_2: Modifier = badgeModifier!!.heightIn(min = Dp(minSize)).widthIn(
          min = Dp(minSize),
    )

    restartComposer.startReplaceableGroup(229900272)

    // measureInviteCount captures nothing, so it is stored only on the first pass, when rememberedValue()
    // returns the Composer.Empty marker, and is never rebuilt.
    var rememberedValue: Any? = restartComposer.rememberedValue()

    if (rememberedValue === Composer.Empty) {
      rememberedValue = ::measureInviteCount

      restartComposer.updateRememberedValue(rememberedValue)
    }

    val measurePolicy = rememberedValue as Function3<MeasureScope, Measurable, Constraints, MeasureResult>

    restartComposer.endReplaceableGroup()

    val modifier_3: Modifier = modifier_2.layout(measurePolicy)

    restartComposer.startReplaceableGroup(229920600)

    val changed_2: Boolean = restartComposer.changed(color)

    var rememberedValue_2: Any? = restartComposer.rememberedValue()

    // The draw lambda captures color, so it is rebuilt whenever changed(color) returns true or nothing
    // has been stored yet.
    if (changed_2 || rememberedValue_2 === Composer.Empty) {
      rememberedValue_2 = { scope: androidx.compose.ui.graphics.drawscope.DrawScope ->
        drawRoundedBackground(color, scope)
      }

      restartComposer.updateRememberedValue(rememberedValue_2)
    }

    val drawBehind = rememberedValue_2 as Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit>

    restartComposer.endReplaceableGroup()

    val modifier_4: Modifier = modifier_3.drawBehind(drawBehind)

    restartComposer.startReplaceableGroup(733328855)

    val alignment: androidx.compose.ui.Alignment.Companion = androidx.compose.ui.Alignment

    val boxMeasurePolicy: MeasurePolicy = MeasurePolicyHelper.rememberMeasurePolicy(
          alignment,
          false,
          restartComposer,
          0,
          -1323940314,
    )

    val compositeKeyHash: Int = restartComposer.compoundKeyHash

    val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap

    val nodeCompanion: Any = ComposeInternals.uiNodes()

    val nodeFactory: Function0<*> = ComposeInternals.nodeConstructor()

    val skippableContent: Function3<*, *, *, *> = ComposeInternals.modifierMaterializerOf(modifier_4)

    if (restartComposer.applier !is androidx.compose.runtime.Applier<*>) {
      ComposeInternals.invalidApplier()
    }

    restartComposer.startReusableNode()

    if (restartComposer.inserting) {
      restartComposer.createNode(nodeFactory)
    } else {
      restartComposer.useNode()
    }

    val updater: Composer = restartComposer

    val setCompositeKeyHash = NodeContentHelper.setNodeContent(
          nodeCompanion,
          updater,
          boxMeasurePolicy,
          updater,
          localMap,
    )

    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
      GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
    }

    ContentInvoker.invokeAndEnd(
          0,
          skippableContent,
          SkippableUpdater<Any>(restartComposer),
          restartComposer,
          2058660585,
    )

    val modifier_5: Modifier = with(ComposeInternals.boxScope()) {
          Modifier.padding(horizontal = Dp(2f)).align(
                alignment.Center,
          )
    }.testTag("test_tag_incoming_invite_count",
    )

    RenderColoredText(count.toString(), modifier_5, null, null, TypographyStyle.BodyStandardHeavy, 0L, null, null, 0L, 0, false, 0, 0, null, restartComposer, 24576, 0, 16364)
    ComposeHelper.finishComposition(restartComposer)
  }

  val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()

  if (scope != null) {
    val restartModifier: Modifier? = badgeModifier

    // changed or 1 sets bit 0 before updateChangedFlags. Bit 0 of changed always survives into dirty here, so
    // on the rerun the 91/18 test fails.
    scope.updateScope { scopeComposer: Composer, _: Int ->
      InviteCountBadge(count, restartModifier, scopeComposer, ComposeInternals.updateChangedFlags(changed or 1), changed1)
    }
  }
}

// Measures once, then measures again so the badge is at least as wide as it is tall.
private fun measureInviteCount(
  scope: MeasureScope,
  measurable: Measurable,
  constraints: Constraints,
): MeasureResult {
  val placeable: Placeable = measurable.measure(constraints)

  val measuredHeight: Int = placeable.height

  // Width is raised to at least the height. Text 12 wide and 19 tall gives 19, while text 30 wide
  // stays 30.
  val measuredWidth: Int = placeable.width.coerceAtLeast(placeable.height)

  // The second pass is built from the first pass's height and the widened width, and the reported
  // size comes only from this second result.
  val placeable_2: Placeable = measurable.measure(
        constraints.copy(measuredHeight, measuredWidth)
  )

  return scope.layout(
        placeable_2.width,
        placeable_2.height,
  ) {
          placeAt(this, placeable_2)
  }
}

private fun drawRoundedBackground(
  color: Long,
  scope: androidx.compose.ui.graphics.drawscope.DrawScope,
) {
  // Both corner radii are half of the height. For 19 that is 9.5.
  scope.drawRoundRect(
        Color(color.toULong()),
        size = scope.size,
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(scope.size.height / 2.0f, scope.size.height / 2.0f),
  )
}

private fun placeAt(
  placementScope: Placeable.PlacementScope,
  newPlaceable: Placeable,
) {
  with(placementScope) { newPlaceable.place(
        0,
        0,
  ) }
}
