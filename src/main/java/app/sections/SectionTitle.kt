/*
 * Draws a section title as a full-width, vertically centred row. A clickable title gets an
 * expanded or collapsed icon and an 8 dp gap, then comes the title text, then optional trailing
 * content after another 8 dp gap. drawSectionTitle does the work inside a restart group, and
 * SectionTitle is the entry point that its registered restart lambda calls. Before drawing, it
 * folds per-argument change checks into dirty, skips the whole body when nothing changed, and
 * otherwise substitutes defaults for the arguments flagged in defaults.
 */
package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import app.obleno.IconBox
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import compose.helpers.ComposeHelper
import compose.helpers.ComposeInternals
import compose.helpers.LayoutHelper
import compose.helpers.invokeComposable
import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.NodeContentHelper

fun SectionTitle(
    title: String, modifier: Modifier?, onClick: Function0<Unit>?, expanded: Boolean,
    trailingContent: Function2<Composer, Int, Unit>?, changed: Int, defaults: Int, composer: Composer, changed1: Int
): Unit {
    // changed1 from the restart lambda is not forwarded; changed is passed on with bit 0 set,
    // through ComposeInternals.updateChangedFlags.
    drawSectionTitle(title, modifier, onClick, expanded, trailingContent, composer, ComposeInternals.updateChangedFlags(changed or 1), defaults)
    return Unit
}

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun drawSectionTitle(
    title: String, modifier: Modifier?, onClick: Function0<Unit>?, expanded: Boolean,
    trailingContent: Function2<Composer, Int, Unit>?, composer: Composer, changed: Int, defaults: Int
) {
    val restartComposer: Composer = composer.startRestartGroup(104094423)
    var modifierValue: Modifier? = modifier
    var onClickValue: Function0<Unit>? = onClick
    var expandedValue: Boolean = expanded
    var trailingValue: Function2<Composer, Int, Unit>? = trailingContent
    // Change flags per argument; a set bit in "defaults" means the default value is used.
    var dirty: Int = changed
    // Each argument owns a three-bit slot: title bits 1 to 3, modifier 0x70, onClick 0x380,
    // expanded 0x1c00 and trailingContent 0xe000. A slot the caller already filled is kept, and an
    // empty one is asked of the composer. For example, an unchanged title gives 2 and a changed
    // one 4, with the pair shifted left by three for each later slot. A defaulted argument sets
    // both low bits of its slot (6, 0x30, 0x180, 0xc00, 0x6000).
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(title)) 4 else 2) or changed
    }
    val modifierDefault: Int = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    }
    val onClickDefault: Int = defaults and 4
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        // The two lambda arguments are compared with changedInstance, by instance, rather than
        // with changed.
        dirty = dirty or if (restartComposer.changedInstance(onClick)) 256 else 128
    }
    val expandedDefault: Int = defaults and 8
    if (expandedDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restartComposer.changed(expanded)) 2048 else 1024
    }
    val trailingContentDefault: Int = defaults and 0x10
    if (trailingContentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(trailingContent)) 16384 else 8192
    }
    // 9362 is 2+16+128+1024+8192, the unchanged value of every slot, and 0xb6db keeps that bit,
    // each slot's top bit and bit 0. The body is skipped only when every slot reads unchanged or
    // defaulted, bit 0 is clear and skipping is allowed. For example, a changed title puts 4 in
    // slot 0, the masked value drops 2, and the row is redrawn.
    if ((0xb6db and dirty) == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Defaulted arguments resolve to the bare Modifier, a null onClick, false for expanded and
        // a null trailingContent; the restart lambda captures these resolved values.
        if (modifierDefault != 0) {
            modifierValue = Modifier
        }
        if (onClickDefault != 0) {
            onClickValue = null
        }
        if (expandedDefault != 0) {
            expandedValue = false
        }
        trailingValue = if (trailingContentDefault != 0) null else trailingValue
        // The modifier must be non-null here unless defaults bit 2 is set. Clickability is added
        // only when there is an onClick, so a title without one neither reacts to taps nor shows
        // an icon.
        val rowModifier: Modifier = modifierValue!!.fillMaxWidth()
            .then(if (onClickValue != null) Modifier.clickable(onClick = onClickValue) else Modifier)
        val verticalAlignment = Alignment.CenterVertically
        restartComposer.startReplaceableGroup(693286680)
        val measurePolicy: MeasurePolicy = LayoutHelper.rowPolicy(Arrangement.Start, verticalAlignment, restartComposer, 48)
        restartComposer.startReplaceableGroup(-1323940314)
        val compositeKeyHash: Int = restartComposer.compoundKeyHash
        val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap
        val nodeCompanion = ComposeInternals.uiNodes()
        val nodeFactory = ComposeInternals.nodeConstructor()
        val materializer = ComposeInternals.modifierMaterializerOf(rowModifier)
        if (restartComposer.applier !is Applier<*>) {
            ComposeInternals.invalidApplier()
        }
        restartComposer.startReusableNode()
        // A layout node is created only while the composer is inserting; on recomposition the
        // existing node is reused.
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        val updater: Composer = restartComposer
        val setCompositeKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, measurePolicy, updater, localMap)
        // The composite key hash is re-applied only on insertion or when the remembered value
        // differs from the current compoundKeyHash.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
        }
        ContentInvoker.invokeAndEnd(0, materializer, SkippableUpdater<Any>(restartComposer), restartComposer, 2058660585)
        val rowScope: RowScope = ComposeInternals.rowScope()
        // This group is opened whether or not there is an onClick, so the group structure stays
        // the same on every pass.
        restartComposer.startReplaceableGroup(1483953862)
        // The expand/collapse icon is only shown for clickable titles.
        if (onClickValue != null) {
            val icon: HawkinsIcon
            // Each icon branch opens its own group with a distinct key, so toggling expanded swaps
            // that group's content instead of reusing the other branch's slots. The group closes
            // before the spacer, which stays in the enclosing group.
            if (expandedValue) {
                restartComposer.startReplaceableGroup(-1242026481)
                icon = HawkinsIcon.ExpandedStateIcon
            } else {
                restartComposer.startReplaceableGroup(-1241941758)
                icon = HawkinsIcon.CollapsedStateIcon
            }
            invokeComposable(restartComposer) { IconBox(icon) }
            restartComposer.endReplaceableGroup()
            invokeComposable(restartComposer) { Spacer(Modifier.width(8.dp)) }
        }
        restartComposer.endReplaceableGroup()
        val headlineStyle = TypographyStyle.BannerTextHeadline
        val baseModifier = Modifier
        // A weight without fill lets the title take at most the width left over after the other
        // children, without stretching to fill it, so a long title is constrained instead of
        // pushing trailing content out.
        val textModifier: Modifier = with(rowScope) { baseModifier.weight(1.0f, false) }
        // Only the title's slot of dirty (mask 0xe) is forwarded, combined with 0x6000; every
        // other argument is a fixed literal.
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
        restartComposer.startReplaceableGroup(1483969144)
        // The trailing content gets the same composer and a change value of 0, after an 8 dp
        // spacer that exists only when trailing content does.
        if (trailingValue != null) {
            invokeComposable(restartComposer) { Spacer(baseModifier.width(8.dp)) }
            trailingValue.invoke(restartComposer, 0)
        }
        restartComposer.endReplaceableGroup()
        ComposeHelper.finishComposition(restartComposer)
    }
    // Register the restart lambda so the title can be recomposed with the resolved arguments.
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    // A restart lambda is registered only when endRestartGroup returns a scope. It passes the
    // original changed and defaults, so the defaults are applied again on each restart.
    if (scope != null) {
        val modifierArg: Modifier? = modifierValue
        val onClickArg: Function0<Unit>? = onClickValue
        val expandedArg: Boolean = expandedValue
        val trailingContentArg: Function2<Composer, Int, Unit>? = trailingValue
        scope.updateScope { nextComposer: Composer, force: Int ->
            SectionTitle(title, modifierArg, onClickArg, expandedArg, trailingContentArg, changed, defaults, nextComposer, force)
        }
    }
}
