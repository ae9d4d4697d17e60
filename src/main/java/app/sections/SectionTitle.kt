package app.sections

import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.foundation.layout.z1_2
import androidx.compose.foundation.q_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.c_2
import androidx.compose.ui.layout.n0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.p_2
import app.design.text.RenderColoredText
import app.obleno.IconBox
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.NodeContentHelper

fun SectionTitle(
    title: String, modifier: p_2?, onClick: Function0<Unit>?, expanded: Boolean,
    trailingContent: Function2<t_2, Int, Unit>?, changed: Int, defaults: Int, composer: t_2, changed1: Int
): Unit {
    // Restart entry point: re-runs drawSectionTitle with the arguments the restart lambda captured
    // and the original defaults mask.
    drawSectionTitle(title, modifier, onClick, expanded, trailingContent, composer, w2_2.a(changed or 1), defaults)
    return Unit
}

fun drawSectionTitle(
    title: String, modifier: p_2?, onClick: Function0<Unit>?, expanded: Boolean,
    trailingContent: Function2<t_2, Int, Unit>?, composer: t_2, changed: Int, defaults: Int
) {
    val restartComposer: t_2 = composer.o(104094423)
    var modifierValue: p_2? = modifier
    var onClickValue: Function0<Unit>? = onClick
    var expandedValue: Boolean = expanded
    var trailingValue: Function2<t_2, Int, Unit>? = trailingContent
    // Change flags per argument; a set bit in "defaults" means the default value is used.
    var dirty: Int = changed
    // Each argument owns a three-bit slot in dirty: title 0xe, modifier 0x70, onClick 0x380,
    // expanded 0x1c00, trailingContent 0xe000. A slot is filled here only when the caller left it
    // zero, and a defaulted argument gets its slot's 6 pattern (6, 0x30, 0x180, 0xc00, 0x6000).
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.o0(title)) 4 else 2) or changed
    }
    val modifierDefault: Int = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.o0(modifier)) 32 else 16
    }
    val onClickDefault: Int = defaults and 4
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.Q(onClick)) 256 else 128
    }
    val expandedDefault: Int = defaults and 8
    if (expandedDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.c(expanded)) 2048 else 1024
    }
    val trailingContentDefault: Int = defaults and 0x10
    if (trailingContentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (restartComposer.Q(trailingContent)) 16384 else 8192
    }
    // Skipping needs bit 0 clear and every slot holding its "same" value: 2 + 16 + 128 + 1024 +
    // 8192 = 9362.
    if ((0xb6db and dirty) == 9362 && restartComposer.p()) {
        restartComposer.b0()
    } else {
        // Defaults are resolved only when the body runs; a skipped pass keeps the raw arguments,
        // and the restart passes the defaults mask again so they are resolved then.
        if (modifierDefault != 0) {
            modifierValue = p_2.a_5
        }
        if (onClickDefault != 0) {
            onClickValue = null
        }
        if (expandedDefault != 0) {
            expandedValue = false
        }
        trailingValue = if (trailingContentDefault != 0) null else trailingValue
        // The click modifier is chained only when onClickValue is non-null.
        val rowModifier: p_2 = e2_2.h(modifierValue, 0.0f, 1, null)
            .x0(if (onClickValue != null) q_2.e(p_2.a_5, false, null, null, onClickValue, 7, null) else p_2.a_5)
        val verticalAlignment = c_2.a.q()
        restartComposer.N(693286680)
        val measurePolicy: n0_2 = y1_2.d(h_2.a.p(), verticalAlignment, restartComposer, 48)
        restartComposer.N(-1323940314)
        val compositeKeyHash: Int = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val localMap: e0_2 = restartComposer.A()
        val nodeCompanion = g_2.E1
        val nodeFactory = nodeCompanion.a()
        val materializer = androidx.compose.ui.layout.a0_2.g(rowModifier)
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
        val setCompositeKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, measurePolicy, updater, localMap)
        if (updater.l() || updater.O() != compositeKeyHash) {
            GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
        }
        ContentInvoker.invokeAndEnd(0, materializer, h3_2.a(h3_2.b(restartComposer)), restartComposer, 2058660585)
        val rowScope: z1_2 = a2_2.a
        restartComposer.N(1483953862)
        // The expand/collapse icon is only shown for clickable titles.
        if (onClickValue != null) {
            val icon: HawkinsIcon
            // When expanded is defaulted it becomes false, so the collapsed icon is shown.
            if (expandedValue) {
                restartComposer.N(-1242026481)
                icon = HawkinsIcon.ExpandedStateIcon
            } else {
                restartComposer.N(-1241941758)
                icon = HawkinsIcon.CollapsedStateIcon
            }
            IconBox.drawIcon(icon, restartComposer, 6)
            restartComposer.n0()
            h2_2.a(e2_2.B(p_2.a_5, androidx.compose.ui.unit.g_2.k(8)), restartComposer, 6)
        }
        restartComposer.n0()
        val headlineStyle = TypographyStyle.BannerTextHeadline
        val baseModifier = p_2.a_5
        val textModifier: p_2 = rowScope.b(baseModifier, 1.0f, false)
        // (dirty and 0xe) forwards only the title's change slot, because title is also the first
        // argument here.
        RenderColoredText(
            title,
            textModifier,
            null,
            null,
            headlineStyle,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            restartComposer,
            (dirty and 0xe) or 0x6000,
            0,
            16364
        )
        restartComposer.N(1483969144)
        // Trailing content, when present, comes after the title and is invoked with changed 0.
        if (trailingValue != null) {
            h2_2.a(e2_2.B(baseModifier, androidx.compose.ui.unit.g_2.k(8)), restartComposer, 6)
            trailingValue.invoke(restartComposer, 0)
        }
        restartComposer.n0()
        restartComposer.n0()
        restartComposer.E()
        restartComposer.n0()
        restartComposer.n0()
    }
    // Register the restart lambda so the title can be recomposed with the resolved arguments.
    val scope: f3_2? = restartComposer.s()
    if (scope != null) {
        // Copying into vals fixes the resolved values now, so the lambda does not capture the
        // mutable locals.
        val modifierArg: p_2? = modifierValue
        val onClickArg: Function0<Unit>? = onClickValue
        val expandedArg: Boolean = expandedValue
        val trailingContentArg: Function2<t_2, Int, Unit>? = trailingValue
        scope.a { nextComposer: t_2, force: Int ->
            SectionTitle(title, modifierArg, onClickArg, expandedArg, trailingContentArg, changed, defaults, nextComposer, force)
        }
    }
}
