/*
 * Draws a tooltip bubble in Compose: a shadowed surface with a small triangular notch on one side,
 * and the tooltip text inside it. HawkinsTooltip works out which of its inputs changed, fills in
 * the default modifier and theme, then builds an outer centered box carrying the shadow and
 * background and an inner padded box that renders the text. Both the shadow and the background
 * take their outline from createNotchShape, which defers to drawNotch each time the shape is laid
 * out. drawNotch adds a rounded rectangle to the path, then a triangle pointing away from the side
 * the placement names.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import app.theme.ColorTokenResolver
import app.theme.LocalTheme
import compose.helpers.ComposeHelper
import compose.helpers.ComposeInternals

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

import app.design.text.RenderColoredText

import app.theme.TypographyStyle

import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.MeasurePolicyHelper
import unnamed.NodeContentHelper

/** The tooltip bubble: [text] on the tooltip surface, its notch on the side [placement] names (compiled form). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun HawkinsTooltip(
    text: String,
    placement: HawkinsTooltipNotchPlacement,
    modifier: Modifier?,
    emphasized: Boolean,
    theme: Theme?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    // Each parameter owns a 3-bit slot in dirty, 3 bits apart: text at bits 0-2, placement at 3-5,
    // modifier at 6-8, emphasized at 9-11, theme at 12-14. A value of 4 in a slot means changed
    // and 2 means same; defaulted parameters get 6 (0x6, 0x30, 0x180, 0xc00).
    var dirty = changed
    val activeComposer = composer!!.startRestartGroup(1668599669)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (activeComposer.changed(text)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (activeComposer.changed(placement)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (activeComposer.changed(modifier)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (activeComposer.changed(emphasized)) 2048 else 1024)
    }
    var currentTheme = theme
    if ((0xe000 and changed) == 0) {
        // The theme slot reads as changed only when a theme was actually passed in, not defaulted,
        // and the composer reports it as different.
        dirty = dirty or (if ((defaults and 0x10) == 0 && activeComposer.changed(theme)) 16384 else 8192)
    }
    // 9362 is 2+16+128+1024+8192, the "same" value in all five slots, so the body is skipped only
    // when no parameter changed and the composer allows skipping.
    if ((dirty and 0xb6db) == 9362 && activeComposer.skipping) {
        activeComposer.skipToGroupEnd()
    } else {
        activeComposer.startDefaults()
        // Bit 0 of changed is set when this call is a recomposition of itself (see the restart
        // lambda below). In that case the defaults were already resolved, so they are not computed
        // again.
        if ((changed and 1) != 0 && !activeComposer.defaultsInvalid) {
            activeComposer.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                // A defaulted theme comes from LocalTheme rather than from the caller, so its
                // change bits are cleared and it is not passed on as a caller-supplied change.
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if ((defaults and 0x10) != 0) {
                currentTheme = activeComposer.consume(LocalTheme)
                dirty = dirty and 0xe000.inv()
            }
        }
        activeComposer.endDefaults()
        // Density converts the notch and corner sizes from dp to pixels inside drawNotch.
        val density: Density = activeComposer.consume(LocalDensity)
        // Shadowed surface shaped as a rounded bubble with a notch
        val surfaceModifier = currentModifier!!.shadow(
                Dp(8f), createNotchShape(placement, density),
                false, Color(ColorTokenResolver.resolve(Token.Color.BlackT20, activeComposer).toULong()),
            ).background(
            ColorTokenResolver.resolve(currentTheme ?: activeComposer.consume(LocalTheme), Token.Color.TooltipSurface),
            createNotchShape(placement, density)
        )
        val alignment = Alignment
        val center = alignment.Center
        activeComposer.startReplaceableGroup(733328855)
        val outerPolicy = ComposeInternals.rememberBoxMeasurePolicy(center, false, activeComposer, 6)
        activeComposer.startReplaceableGroup(-1323940314)
        val outerKeyHash = activeComposer.compoundKeyHash
        val outerLocals = activeComposer.currentCompositionLocalMap
        val nodeCompanion = ComposeInternals.uiNodes()
        val outerFactory = ComposeInternals.nodeConstructor()
        val outerContent = ComposeInternals.modifierMaterializerOf(surfaceModifier)
        if (activeComposer.applier !is androidx.compose.runtime.Applier<*>) {
            ComposeInternals.invalidApplier()
        }
        activeComposer.startReusableNode()
        // On the first composition the layout node is created. On later passes the existing node
        // is reused, so the same node keeps its state across recompositions.
        if (activeComposer.inserting) {
            activeComposer.createNode(outerFactory)
        } else {
            activeComposer.useNode()
        }
        val outerUpdater: Composer = activeComposer
        val outerKeyHashSetter = NodeContentHelper.setNodeContent(nodeCompanion, outerUpdater, outerPolicy, outerUpdater, outerLocals)
        // The stored key hash is written when the node is new or when the remembered hash no
        // longer matches this position.
        if (outerUpdater.inserting || outerUpdater.rememberedValue() != outerKeyHash) {
            GroupHelper.composeGroup(outerKeyHash, outerUpdater, outerKeyHash, outerKeyHashSetter)
        }
        ContentInvoker.invokeAndEnd(0, outerContent, SkippableUpdater<Any>(activeComposer), activeComposer, 2058660585)
        // Inner padded box holding the text
        val modifierCompanion = Modifier
        val verticalPadding = Dp(10f)
        // 16dp of horizontal and 10dp of vertical padding keep the text away from the bubble edge.
        // The notch is drawn outside the bounds, so it takes no room from this padding.
        val paddingModifier = modifierCompanion.padding(Dp(16f), verticalPadding)
        activeComposer.startReplaceableGroup(733328855)
        val innerPolicy = MeasurePolicyHelper.rememberMeasurePolicy(alignment, false, activeComposer, 0, -1323940314)
        val innerKeyHash = activeComposer.compoundKeyHash
        val innerLocals = activeComposer.currentCompositionLocalMap
        val innerFactory = ComposeInternals.nodeConstructor()
        val innerContent = ComposeInternals.modifierMaterializerOf(paddingModifier)
        if (activeComposer.applier !is androidx.compose.runtime.Applier<*>) {
            ComposeInternals.invalidApplier()
        }
        activeComposer.startReusableNode()
        if (activeComposer.inserting) {
            activeComposer.createNode(innerFactory)
        } else {
            activeComposer.useNode()
        }
        val innerUpdater: Composer = activeComposer
        val innerKeyHashSetter = NodeContentHelper.setNodeContent(nodeCompanion, innerUpdater, innerPolicy, innerUpdater, innerLocals)
        if (innerUpdater.inserting || innerUpdater.rememberedValue() != innerKeyHash) {
            GroupHelper.composeGroup(innerKeyHash, innerUpdater, innerKeyHash, innerKeyHashSetter)
        }
        ContentInvoker.invokeAndEnd(0, innerContent, SkippableUpdater<Any>(activeComposer), activeComposer, 2058660585)
        // The changed flags are remapped for the callee. (dirty and 0xe) passes the text slot
        // through, and 0x180 marks the constant foreground token as fixed. (dirty shr 3) and
        // 0x1c00 moves the theme slot, bits 12-14 of dirty, into the callee's fourth slot,
        // matching currentTheme's position.
        RenderColoredText(
            text, null, Token.Color.TooltipForeground, currentTheme,
            if (emphasized) TypographyStyle.TooltipTextHeavy else TypographyStyle.TooltipText,
            0L, null, null, 0L, 0, false, 0, 0, null, activeComposer,
            (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x1c00), 0, 16354
        )
        ComposeHelper.finishComposition(activeComposer)
        ComposeHelper.finishComposition(activeComposer)
    }
    val scope = activeComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            HawkinsTooltip(text, placement, currentModifier, emphasized, currentTheme, nextComposer, ComposeInternals.updateChangedFlags(changed or 1), defaults)
        }
    }
}

/**
 * A new shape is built on each call. The path is regenerated whenever the shape is asked for an
 * outline at a given size and layout direction.
 */
fun createNotchShape(placement: HawkinsTooltipNotchPlacement, density: Density): GenericShape {
    return GenericShape { size, layoutDirection -> drawNotch(density, placement, this, size, layoutDirection) }
}

fun drawNotch(
    density: Density,
    placement: HawkinsTooltipNotchPlacement,
    path: Path,
    size: Size,
    layoutDirection: LayoutDirection
) {
    val notchDp = 6f
    // Half width and depth of the triangular notch, in pixels
    val notchSize = with(density) { Size(Dp(notchDp).toPx(), Dp(notchDp).toPx()) }
    val width = size.width
    val height = size.height
    val cornerRadius = with(density) { Dp(4f).toPx() }
    // Position of the notch along the top or bottom edge, as a fraction of the width
    val notchFraction = when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter, HawkinsTooltipNotchPlacement.TopCenter -> 0.5f
        HawkinsTooltipNotchPlacement.BottomStart, HawkinsTooltipNotchPlacement.TopStart -> 0.12f
        else -> 0.88f
    }
    // The bubble fills the whole size, and the notch triangle is appended outside it as a separate
    // subpath.
    path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
    val bubbleSize = Size(width, height)
    when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter,
        HawkinsTooltipNotchPlacement.BottomEnd,
        HawkinsTooltipNotchPlacement.BottomStart -> {
            // Example: width 200px, height 80px, BottomStart, density 2. notchX is 200 × 0.12 =
            // 24, so the points are (12, 80), (24, 92) and (36, 80), a triangle hanging 12px below
            // the bubble.
            val notchX = bubbleSize.width * notchFraction
            val bottom = bubbleSize.height
            path.moveTo(notchX - notchSize.width, bottom)
            path.lineTo(notchX, notchSize.height + bottom)
            path.lineTo(notchSize.width + notchX, bottom)
        }
        HawkinsTooltipNotchPlacement.TopCenter,
        HawkinsTooltipNotchPlacement.TopEnd,
        HawkinsTooltipNotchPlacement.TopStart -> {
            val notchX = bubbleSize.width * notchFraction
            path.moveTo(notchX - notchSize.width, 0.0f)
            // The apex has a negative y, placing the triangle above the top edge.
            path.lineTo(notchX, 0.0f - notchSize.height)
            path.lineTo(notchSize.width + notchX, 0.0f)
        }
        HawkinsTooltipNotchPlacement.StartCenter,
        HawkinsTooltipNotchPlacement.EndCenter -> {
            // Start and end are mirrored in right-to-left layouts
            val notchOnRight = (placement == HawkinsTooltipNotchPlacement.EndCenter) == (layoutDirection == LayoutDirection.Ltr)
            if (notchOnRight) {
                val right = bubbleSize.width
                val notchY = bubbleSize.height * 0.5f
                // For side notches, width and height swap roles: notchSize.width spreads the base
                // along the vertical edge, and notchSize.height sets how far the apex sits past
                // the right edge. Both are 6dp, so the triangle keeps the same proportions as the
                // top and bottom ones.
                path.moveTo(right, notchY - notchSize.width)
                path.lineTo(notchSize.height + right, notchY)
                path.lineTo(right, notchSize.width + notchY)
            } else {
                val notchY = bubbleSize.height * 0.5f
                path.moveTo(0.0f, notchY - notchSize.width)
                // The apex sits at negative x, to the left of the bubble, vertically centered at
                // half the height.
                path.lineTo(0.0f - notchSize.height, notchY)
                path.lineTo(0.0f, notchSize.width + notchY)
            }
        }
    }
}
