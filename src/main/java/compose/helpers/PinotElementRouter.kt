/*
 * Routes server-driven data to a renderer inside Compose, looking the renderer up by the element's
 * source type. When no renderer exists, a section becomes a lazy item that calls renderElement,
 * and an element falls back to the unsupported view. renderElement supplies the empty Modifier and
 * forwards to renderElementWithModifier, which does the lookup, while renderListElement hands a
 * whole list to ElementList. The composable entry points pack one three-bit slot per argument into
 * changed, and each registers a restart lambda through a companion helper that re-enters with bit
 * 0 set.
 */
package compose.helpers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.lazyitems.DataProvider
import app.lazyitems.ElementRouter
import app.lazyitems.EmptyStore
import app.lazyitems.KeyedStore
import app.lazyitems.RendererLookup
import app.lazyitems.TypedElementRenderer
import app.scroll.ElementList
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import fallback.UnsupportedElement

class PinotElementRouter(
    elementRendererLookup: ElementRendererLookup
) : ElementRouter {

    /**
     * It is held through the RendererLookup interface, so findRenderer's type arguments are
     * inferred at each call site.
     */
    val elementRendererLookup: RendererLookup = elementRendererLookup

    fun renderSection(
        rendererContext: RenderContext,
        listScope: LazyListScope,
        data: ServerElementSectionData?
    ): KeyedStore {
        // Null data adds no item.
        if (data == null) {
            return EmptyStore
        }
        val renderer: TypedElementRenderer<Fragment.Data, DataProvider>? = elementRendererLookup.findRenderer(data)
        if (renderer != null) {
            // A found renderer builds the list item itself, and its store is returned.
            return renderer.createItem(this, rendererContext, data, listScope, Modifier)
        }
        // With no renderer, one lazy item is added whose content draws the section through
        // renderElement, and EmptyStore is returned.
        LazyItemHelper.item(
            listScope,
            null,
            "PinotFragmentRouter",
            composableAs<Function3<LazyItemScope, Composer, Int, Unit>>(composableLambdaInstance(
                1930025924,
                true,
                object : Function3<LazyItemScope, Composer, Int, Unit> {
                    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
                        // The content is skipped only when the masked bits equal 16, which
                        // requires the force bit to be clear, and the composer is skipping.
                        if ((changed and 0x51) == 16 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            // Changed 0 leaves every comparison to renderElement.
                            renderElement(rendererContext, data, composer, 0)
                        }
                    }
                }
            ))
        )
        return EmptyStore
    }

    override fun renderListElement(
        context: RenderContext,
        listElement: DataProvider,
        listState: LazyListState,
        composer: Composer,
        changed: Int
    ) {
        // The slots are context at 0xE, listElement at 0x70 and listState at 0x380, and each
        // unknown slot is filled with 4 for changed or 2 for unchanged.
        val restarted = composer.startRestartGroup(-866978430)
        var flags = changed
        if ((changed and 0xE) == 0) {
            flags = if (restarted.changed(context)) (changed or 4) else (changed or 2)
        }
        if ((changed and 0x70) == 0) {
            flags = if (restarted.changed(listElement)) (flags or 32) else (flags or 16)
        }
        if ((changed and 0x380) == 0) {
            flags = if (restarted.changed(listState)) (flags or 256) else (flags or 128)
        }
        // 0x92 under mask 0x2DB means all three arguments are unchanged and no run is forced.
        if ((flags and 0x2DB) == 0x92 && restarted.skipping) {
            restarted.skipToGroupEnd()
        } else {
            // The context and listState bits stay in their slots, and the listElement slot is sent
            // as zero, so ElementList compares that argument itself.
            ElementList.render(
                context,
                listElement,
                listState,
                0,
                restarted,
                (flags and 0xE) or (flags and 0x380),
                8
            )
        }

        val endRestart = restarted.endRestartGroup()
        if (endRestart != null) {
            endRestart.updateScope { internalComposer, repeated ->
                recomposeListElement(this, context, listElement, listState, changed, internalComposer, repeated)
            }
        }
    }

    override fun renderElement(
        rendererContext: RenderContext,
        element: DataProvider?,
        composer: Composer,
        changed: Int
    ) {
        val restarted = composer.startRestartGroup(470170)
        var flags = changed
        if ((changed and 0xE) == 0) {
            flags = if (restarted.changed(rendererContext)) (changed or 4) else (changed or 2)
        }
        if ((changed and 0x70) == 0) {
            flags = if (restarted.changed(element)) (flags or 32) else (flags or 16)
        }
        if ((changed and 0x380) == 0) {
            flags = if (restarted.changed(this)) (flags or 256) else (flags or 128)
        }
        if ((flags and 0x2DB) == 0x92 && restarted.skipping) {
            restarted.skipToGroupEnd()
        } else {
            // 0x180 marks the modifier slot as static (slot value 3). (flags shl 3) and 0x1C00
            // moves the receiver's bits from slot 2 to slot 3, so an unchanged receiver (128)
            // becomes 1024.
            renderElementWithModifier(
                rendererContext,
                element,
                Modifier,
                restarted,
                (flags and 0xE) or 0x180 or (flags and 0x70) or ((flags shl 3) and 0x1C00)
            )
        }

        val endRestart = restarted.endRestartGroup()
        if (endRestart != null) {
            endRestart.updateScope { internalComposer, repeated ->
                recomposeRenderElement(this, rendererContext, element, changed, internalComposer, repeated)
            }
        }
    }

    override fun renderElementWithModifier(
        rendererContext: RenderContext,
        element: DataProvider?,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val restarted = composer.startRestartGroup(857755599)
        var flags = changed
        if ((changed and 0xE) == 0) {
            flags = if (restarted.changed(rendererContext)) (changed or 4) else (changed or 2)
        }
        if ((changed and 0x70) == 0) {
            flags = if (restarted.changed(element)) (flags or 32) else (flags or 16)
        }
        if ((changed and 0x380) == 0) {
            flags = if (restarted.changed(modifier)) (flags or 256) else (flags or 128)
        }
        // A fourth slot at 0x1C00 holds the receiver, recorded as 2048 or 1024.
        if ((changed and 0x1C00) == 0) {
            flags = if (restarted.changed(this)) (flags or 2048) else (flags or 1024)
        }
        // 0x492 is 2 + 16 + 128 + 1024, meaning all four arguments are unchanged. The body runs
        // when any argument differs, when the force bit is set or when the composer is not
        // skipping.
        if ((flags and 0x16DB) != 0x492 || !restarted.skipping) {
            // A null element closes the restart group here and returns before the lookup,
            // registering a replay with the same arguments; nothing is drawn.
            if (element == null) {
                val endRestart = restarted.endRestartGroup()
                if (endRestart != null) {
                    endRestart.updateScope { internalComposer, repeated ->
                        recomposeElementWithModifierAlt(this, rendererContext, element, modifier, changed, internalComposer, repeated)
                    }
                }
                return
            }
            val renderer: TypedElementRenderer<Fragment.Data, DataProvider>? = elementRendererLookup.findRenderer(element)
            if (renderer != null) {
                restarted.startReplaceableGroup(383266782)
                // The renderer takes router, context, element and modifier, so context, element
                // and modifier sit one slot later than here. Shifting by 3 moves context to 0x70,
                // element to 0x380 and modifier to 0x1C00, while shr 9 brings the receiver from
                // 0x1C00 down to 0xE. For example, a changed context (4) becomes 32.
                val offset = flags shl 3
                renderer.render(
                    this,
                    rendererContext,
                    element,
                    modifier,
                    restarted,
                    (offset and 0x70) or ((flags shr 9) and 0xE) or (offset and 0x380) or (offset and 0x1C00)
                )
            } else {
                restarted.startReplaceableGroup(383372957)
                // Without a renderer, the element's source goes to the unsupported view, and only
                // the context bits are forwarded.
                UnsupportedElement.render(
                    rendererContext,
                    element.getSource(),
                    null,
                    restarted,
                    (flags and 0xE),
                    4
                )
            }
            // Closes whichever replaceable group the branch above opened.
            restarted.endReplaceableGroup()
        } else {
            restarted.skipToGroupEnd()
        }

        val endRestart = restarted.endRestartGroup()
        if (endRestart != null) {
            endRestart.updateScope { internalComposer, repeated ->
                recomposeElementWithModifier(this, rendererContext, element, modifier, changed, internalComposer, repeated)
            }
        }
    }
    companion object {
        /**
         * Filled on the first decryptString call and reused by all later calls.
         */
        var xorKeyTable: CharArray? = null

        private fun recomposeRenderElement(
            router: PinotElementRouter,
            rendererContext: RenderContext,
            element: DataProvider?,
            changed: Int,
            composer: Composer,
            changedAgain: Int
        ) {
            // Setting bit 0 marks the replay as forced.
            router.renderElement(rendererContext, element, composer, ComposeInternals.updateChangedFlags(changed or 1))
        }

        private fun recomposeListElement(
            router: PinotElementRouter,
            context: RenderContext,
            listElement: DataProvider,
            listState: LazyListState,
            changed: Int,
            composer: Composer,
            changedAgain: Int
        ) {
            router.renderListElement(context, listElement, listState, composer, ComposeInternals.updateChangedFlags(changed or 1))
        }

        private fun recomposeElementWithModifierAlt(
            router: PinotElementRouter,
            rendererContext: RenderContext,
            element: DataProvider?,
            modifier: Modifier,
            changed: Int,
            composer: Composer,
            changedAgain: Int
        ) {
            // Replay registered by the null-element path.
            router.renderElementWithModifier(rendererContext, element, modifier, composer, ComposeInternals.updateChangedFlags(changed or 1))
        }

        private fun recomposeElementWithModifier(
            router: PinotElementRouter,
            rendererContext: RenderContext,
            element: DataProvider?,
            modifier: Modifier,
            changed: Int,
            composer: Composer,
            changedAgain: Int
        ) {
            // Replay registered after a normal pass or a skip.
            router.renderElementWithModifier(rendererContext, element, modifier, composer, ComposeInternals.updateChangedFlags(changed or 1))
        }

        /**
         * Each output character is the input code XOR the table entry at the same position. The
         * same positions are used for every string, so applying the function twice returns the
         * input.
         */
        fun decryptString(input: String): String {
            // The XOR key table is built once and shared by all calls
            if (xorKeyTable == null) {
                // The table has 32767 entries, so an input longer than that indexes past it and
                // throws ArrayIndexOutOfBoundsException.
                val table = CharArray(32767)
                xorKeyTable = table
                var generator = 3
                for (index in 0 until 32767) {
                    // Every term is non-negative, so each entry falls in 0..62.
                    generator = (generator + (generator xor index) + 105) % 63
                    table[index] = generator.toChar()
                }
            }
            val output = CharArray(input.length)
            val chars = input.toCharArray()
            for (index in input.indices) {
                val key = xorKeyTable!![index]
                output[index] = (output[index] + (chars[index].code xor key.code)).toChar()
            }
            return String(output)
        }
    }
}
