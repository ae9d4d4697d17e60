package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.q1_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.p_2
import androidx.compose.ui.unit.g_2
import buttons.ButtonType
import app.iconbutton.HawkinsButtonKt
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.TestTagKt
import com.netflix.nfgsdk.R
import outline.ColumnHelper
import compose.helpers.ComposeHelper
import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.NodeContentHelper

@androidx.compose.runtime.i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
fun CallToActions(
    isPlaying: Boolean,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: p_2?,
    composer: t_2?,
    changed: Int,
    changed2: Int
) {
    var dirty = changed
    val currentComposer = composer!!.o(-299285636)
    // Bits of changed2 mark parameters that were left at their defaults.
    if ((changed2 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (currentComposer.c(isPlaying)) 4 else 2) or changed
    }
    if ((changed2 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (currentComposer.Q(primaryAction)) 32 else 16
    }
    if ((changed2 and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (currentComposer.Q(secondaryAction)) 256 else 128
    }
    val modifierDefault = changed2 and 8
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (currentComposer.o0(modifier)) 2048 else 1024
    }
    if ((dirty and 0x16db) == 1170 && currentComposer.p()) {
        currentComposer.b0()
    } else {
        if (modifierDefault != 0) {
            actualModifier = p_2.a_5
        }
        val d2_2 = e2_2.h(actualModifier, 0.0f, 1, null)
        val d2_3 = i1_2.m(d2_2, g_2.k(12f), 0.0f, 2, null)
        val horizontalAlignment = c_2.a.m()
        currentComposer.N(-483455358)
        val d2_4 = r_2.b(h_2.a.r(), horizontalAlignment, currentComposer, 48)
        currentComposer.N(-1323940314)

        val compositeKeyHash = androidx.compose.runtime.p_2.j(currentComposer, 0)
        val localMap = currentComposer.A()
        val compositionLocal = androidx.compose.ui.node.g_2.E1
        val constructor = compositionLocal.a()

        val materializer = a0_2.g(d2_3)
        if (currentComposer.r() !is e_2<*>) {
            androidx.compose.runtime.p_2.n()
        }
        currentComposer.U()
        if (currentComposer.l()) {
            currentComposer.X(constructor)
        } else {
            currentComposer.B()
        }

        val updater = w4_2.b(currentComposer)
        val setKeyHash = NodeContentHelper.applyNode(compositionLocal, updater, d2_4, updater, localMap)
        if (updater.l() || updater.O() != compositeKeyHash) {
            GroupHelper.updateKeyHash(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
        }
        ContentInvoker.invokeContent(0, materializer, h3_2.a(h3_2.b(currentComposer)), currentComposer, 2058660585)
        val d2_5 = androidx.compose.foundation.layout.t_2.a

        val a_5 = p_2.a_5
        h2_2.a(e2_2.i(a_5, g_2.k(8f)), currentComposer, 6)

        val k_22 = ButtonType.Primary
        val primaryText: Int
        if (isPlaying) {
            currentComposer.N(1439516132)
            primaryText = R.string.play_game
        } else {
            currentComposer.N(1439595616)
            primaryText = R.string.download_game
        }
        val primary = androidx.compose.ui.res.i_2.d(primaryText, currentComposer, 0)
        currentComposer.n0()

        HawkinsButtonKt.button(
            k_22,
            primary,
            primaryAction,
            TestTagKt.withTestTag(e2_2.h(a_5, 0.0f, 1, null), testTag),
            null,
            null,
            false,
            currentComposer,
            ((dirty shl 3) and 0x380) or 6,
            112
        )

        h2_2.a(e2_2.i(a_5, g_2.k(12f)), currentComposer, 6)

        val k_23 = ButtonType.Secondary
        val share = androidx.compose.ui.res.i_2.d(R.string.share_button_name, currentComposer, 0)

        HawkinsButtonKt.iconButton(
            (dirty and 0x380) or 0x6c06,
            224,
            currentComposer,
            e2_2.h(a_5, 0.0f, 1, null),
            null,
            k_23,
            HawkinsIcon.ShareIcon.instance,
            null,
            share,
            secondaryAction,
            false
        )

        h2_2.a(e2_2.i(a_5, g_2.k(8f)), currentComposer, 6)
        currentComposer.n0()
        currentComposer.E()
        currentComposer.n0()
        currentComposer.n0()
    }
    val scope = currentComposer.s()
    if (scope != null) {
        val finalModifier = actualModifier
        // Runs this composable again when its scope is invalidated.
        scope.a { updateComposer, _ ->
            rerenderCallToActions(isPlaying, primaryAction, secondaryAction, finalModifier, changed, changed2, updateComposer)
        }
    }
}

@androidx.compose.runtime.i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
@e4.c_2(name = "Phone - Portrait")
@e4.c_2(
    name = "Phone - Landscape",
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420"
)
fun CallToActionsPreview(composer: t_2?, changed: Int) {
    val currentComposer = composer!!.o(-882938277)
    if (changed == 0 && currentComposer.p()) {
        currentComposer.b0()
    } else {
        val a_5 = p_2.a_5
        val d2_1 = e2_2.f(a_5, 0.0f, 1, null)
        val colors = q1_2.b
        val d2_2 = androidx.compose.foundation.g_2.d(d2_1, colors.e(), null, 2, null)
        currentComposer.N(-483455358)
        val verticalArrangement = h_2.a.r()
        val measurePolicy = ColumnHelper.measurePolicy(c_2.a, verticalArrangement, currentComposer, 0, -1323940314)

        val compositeKeyHash = androidx.compose.runtime.p_2.j(currentComposer, 0)
        val localMap = currentComposer.A()
        val compositionLocal = androidx.compose.ui.node.g_2.E1
        val constructor = compositionLocal.a()

        val materializer = a0_2.g(d2_2)
        if (currentComposer.r() !is e_2<*>) {
            androidx.compose.runtime.p_2.n()
        }
        currentComposer.U()
        if (currentComposer.l()) {
            currentComposer.X(constructor)
        } else {
            currentComposer.B()
        }

        val updater = w4_2.b(currentComposer)
        val setKeyHash = NodeContentHelper.applyNode(compositionLocal, updater, measurePolicy, updater, localMap)
        if (updater.l() || updater.O() != compositeKeyHash) {
            GroupHelper.updateKeyHash(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
        }
        ContentInvoker.invokeContent(0, materializer, h3_2.a(h3_2.b(currentComposer)), currentComposer, 2058660585)
        val d2_3 = androidx.compose.foundation.layout.t_2.a

        // The click handlers are remembered so they keep their identity across recompositions.
        currentComposer.N(1355561684)
        var primaryClick = currentComposer.O()
        val composerCompanion = t_2.a
        if (primaryClick === composerCompanion.a()) {
            primaryClick = ::noOpPrimaryAction
            currentComposer.D(primaryClick)
        }
        val primaryAction = primaryClick as () -> Unit
        currentComposer.n0()
        currentComposer.N(1355562676)
        var secondaryClick = currentComposer.O()
        if (secondaryClick === composerCompanion.a()) {
            secondaryClick = ::noOpSecondaryAction
            currentComposer.D(secondaryClick)
        }
        val secondaryAction = secondaryClick as () -> Unit
        currentComposer.n0()

        CallToActions(
            false,
            primaryAction,
            secondaryAction,
            androidx.compose.foundation.g_2.d(a_5, colors.a(), null, 2, null),
            currentComposer,
            438,
            0
        )
        ComposeHelper.endColumn(currentComposer)
    }
    val scope = currentComposer.s()
    if (scope != null) {
        scope.a { updateComposer, _ -> rerenderPreview(changed, updateComposer) }
    }
}

private fun noOpPrimaryAction() {
}

private fun noOpSecondaryAction() {
}

private fun rerenderPreview(changed: Int, composer: t_2?) {
    CallToActionsPreview(composer, w2_2.a(changed or 1))
}

private fun rerenderCallToActions(
    isPlaying: Boolean,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: p_2?,
    changed: Int,
    changed2: Int,
    composer: t_2?
) {
    CallToActions(isPlaying, primaryAction, secondaryAction, modifier, composer, w2_2.a(changed or 1), changed2)
}

fun initStrings(reload: Boolean) {
    if (reload) {
        initStrings(false)
    }
    primaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
    testTag = GameMotionBillboardLandscapeKt.decodeString("")
    wrapperSecondaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
    wrapperPrimaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
    secondaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
}

private var primaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
private var secondaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
private var testTag = GameMotionBillboardLandscapeKt.decodeString("")
private var wrapperPrimaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
private var wrapperSecondaryParamNullMessage = GameMotionBillboardLandscapeKt.decodeString("")
