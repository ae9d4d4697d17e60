package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.shape.k_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.v2_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.n0_2
import androidx.compose.ui.unit.d_2
import androidx.compose.ui.unit.g_2
import androidx.compose.ui.unit.s_2

import tokens.ColorTokenResolver
import tokens.Job

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

import util.m_2

import app.design.text.HawkinsTextKt

import app.theme.TypographyStyle

import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.MeasurePolicyHelper
import unnamed.NodeContentHelper

@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
fun HawkinsTooltip(
    text: String,
    placement: HawkinsTooltipNotchPlacement,
    modifier: p_2?,
    emphasized: Boolean,
    theme: Theme?,
    composer: t_2?,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val activeComposer = composer!!.o(1668599669)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (activeComposer.o0(text)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (activeComposer.o0(placement)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (activeComposer.o0(modifier)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (activeComposer.c(emphasized)) 2048 else 1024)
    }
    var currentTheme = theme
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && activeComposer.o0(theme)) 16384 else 8192)
    }
    if ((dirty and 0xb6db) == 9362 && activeComposer.p()) {
        activeComposer.b0()
    } else {
        activeComposer.R()
        if ((changed and 1) != 0 && !activeComposer.g0()) {
            activeComposer.b0()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = p_2.a_5
            }
            if ((defaults and 0x10) != 0) {
                currentTheme = activeComposer.w(Job.localTheme) as Theme?
                dirty = dirty and 0xe000.inv()
            }
        }
        activeComposer.F()
        val density: d_2 = activeComposer.w(n0_2.i())
        // Shadowed surface shaped as a rounded bubble with a notch
        val surfaceModifier = androidx.compose.foundation.g_2.c(
            androidx.compose.ui.draw.t_2.b(
                currentModifier, g_2.k(8f), createNotchShape(placement, density),
                false, ColorTokenResolver.currentColor(Token.Color.BlackT20, activeComposer), 0L, 16, null
            ),
            ColorTokenResolver.resolveColor(currentTheme, Token.Color.TooltipSurface),
            createNotchShape(placement, density)
        )
        val alignment = c_2.a
        val center = alignment.i()
        activeComposer.N(733328855)
        val outerPolicy = l_2.k(center, false, activeComposer, 6)
        activeComposer.N(-1323940314)
        val outerKeyHash = androidx.compose.runtime.p_2.j(activeComposer, 0)
        val outerLocals = activeComposer.A()
        val nodeCompanion = androidx.compose.ui.node.g_2.E1
        val outerFactory = nodeCompanion.a()
        val outerContent = a0_2.g(surfaceModifier)
        if (activeComposer.r() !is androidx.compose.runtime.e_2<*>) {
            androidx.compose.runtime.p_2.n()
        }
        activeComposer.U()
        if (activeComposer.l()) {
            activeComposer.X(outerFactory)
        } else {
            activeComposer.B()
        }
        val outerUpdater = w4_2.b(activeComposer)
        val outerKeyHashSetter = NodeContentHelper.update(nodeCompanion, outerUpdater, outerPolicy, outerUpdater, outerLocals)
        if (outerUpdater.l() || outerUpdater.O() != outerKeyHash) {
            GroupHelper.setKeyHash(outerKeyHash, outerUpdater, outerKeyHash, outerKeyHashSetter)
        }
        ContentInvoker.invokeContent(0, outerContent, h3_2.a(h3_2.b(activeComposer)), activeComposer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.n_2.a
        // Inner padded box holding the text
        val modifierCompanion = p_2.a_5
        val verticalPadding = g_2.k(10f)
        val paddingModifier = i1_2.l(modifierCompanion, g_2.k(16f), verticalPadding)
        activeComposer.N(733328855)
        val innerPolicy = MeasurePolicyHelper.create(alignment, false, activeComposer, 0, -1323940314)
        val innerKeyHash = androidx.compose.runtime.p_2.j(activeComposer, 0)
        val innerLocals = activeComposer.A()
        val innerFactory = nodeCompanion.a()
        val innerContent = a0_2.g(paddingModifier)
        if (activeComposer.r() !is androidx.compose.runtime.e_2<*>) {
            androidx.compose.runtime.p_2.n()
        }
        activeComposer.U()
        if (activeComposer.l()) {
            activeComposer.X(innerFactory)
        } else {
            activeComposer.B()
        }
        val innerUpdater = w4_2.b(activeComposer)
        val innerKeyHashSetter = NodeContentHelper.update(nodeCompanion, innerUpdater, innerPolicy, innerUpdater, innerLocals)
        if (innerUpdater.l() || innerUpdater.O() != innerKeyHash) {
            GroupHelper.setKeyHash(innerKeyHash, innerUpdater, innerKeyHash, innerKeyHashSetter)
        }
        ContentInvoker.invokeContent(0, innerContent, h3_2.a(h3_2.b(activeComposer)), activeComposer, 2058660585)
        HawkinsTextKt.HawkinsText(
            text, null, Token.Color.TooltipForeground, currentTheme,
            if (emphasized) TypographyStyle.TooltipTextHeavy else TypographyStyle.TooltipText,
            0L, null, null, 0L, 0, false, 0, 0, null, activeComposer,
            (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x1c00), 0, 16354
        )
        activeComposer.n0()
        activeComposer.E()
        activeComposer.n0()
        activeComposer.n0()
        activeComposer.n0()
        activeComposer.E()
        activeComposer.n0()
        activeComposer.n0()
    }
    val scope = activeComposer.s()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            HawkinsTooltip(text, placement, currentModifier, emphasized, currentTheme, nextComposer, w2_2.a(changed or 1), defaults)
        }
    }
}

fun createNotchShape(placement: HawkinsTooltipNotchPlacement, density: d_2): k_2 {
    return k_2 { size, layoutDirection -> drawNotch(density, placement, this, size, layoutDirection) }
}

fun drawNotch(
    density: d_2,
    placement: HawkinsTooltipNotchPlacement,
    path: v2_2,
    size: m_2,
    layoutDirection: s_2
) {
    val notchDp = 6f
    // Half width and depth of the triangular notch, in pixels
    val notchSize = e2.n_2.a(density.G3(g_2.k(notchDp)), density.G3(g_2.k(notchDp)))
    val width = m_2.t(size.y())
    val height = m_2.m(size.y())
    val cornerRadius = density.G3(g_2.k(4f))
    // Position of the notch along the top or bottom edge, as a fraction of the width
    val notchFraction = when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter, HawkinsTooltipNotchPlacement.TopCenter -> 0.5f
        HawkinsTooltipNotchPlacement.BottomStart, HawkinsTooltipNotchPlacement.TopStart -> 0.12f
        else -> 0.88f
    }
    path.m(e2.l_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
    val bubbleSize = e2.n_2.a(width, height)
    when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter,
        HawkinsTooltipNotchPlacement.BottomEnd,
        HawkinsTooltipNotchPlacement.BottomStart -> {
            val notchX = m_2.t(bubbleSize) * notchFraction
            val bottom = m_2.m(bubbleSize)
            path.D(notchX - m_2.t(notchSize), bottom)
            path.K(notchX, m_2.m(notchSize) + bottom)
            path.K(m_2.t(notchSize) + notchX, bottom)
        }
        HawkinsTooltipNotchPlacement.TopCenter,
        HawkinsTooltipNotchPlacement.TopEnd,
        HawkinsTooltipNotchPlacement.TopStart -> {
            val notchX = m_2.t(bubbleSize) * notchFraction
            path.D(notchX - m_2.t(notchSize), 0.0f)
            path.K(notchX, 0.0f - m_2.m(notchSize))
            path.K(m_2.t(notchSize) + notchX, 0.0f)
        }
        HawkinsTooltipNotchPlacement.StartCenter,
        HawkinsTooltipNotchPlacement.EndCenter -> {
            // Start and end are mirrored in right-to-left layouts
            val notchOnRight = (placement == HawkinsTooltipNotchPlacement.EndCenter) == (layoutDirection == s_2.Ltr)
            if (notchOnRight) {
                val right = m_2.t(bubbleSize)
                val notchY = m_2.m(bubbleSize) * 0.5f
                path.D(right, notchY - m_2.t(notchSize))
                path.K(m_2.m(notchSize) + right, notchY)
                path.K(right, m_2.t(notchSize) + notchY)
            } else {
                val notchY = m_2.m(bubbleSize) * 0.5f
                path.D(0.0f, notchY - m_2.t(notchSize))
                path.K(0.0f - m_2.m(notchSize), notchY)
                path.K(0.0f, m_2.t(notchSize) + notchY)
            }
        }
    }
}
