/*
 * Renders one lazy-list item that draws a section title with an animated-placement modifier.
 * Unless the section is alwaysExpanded, it remembers a click lambda that sends
 * sectionData.sectionType to onAction and passes it to drawSectionTitle. When the section is
 * alwaysExpanded, that argument is null instead. The Compose changed bits decide whether the whole
 * call can be skipped.
 */
package app.sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SectionItemContent(
    private val sectionData: SectionData,
    private val onAction: ((PlayerRelationship) -> Unit)?,
    private val modifier: Modifier,
    private val title: String,
    private val enabled: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        items: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed

        // Bits 1-3 (mask 14) describe the scope argument. When they are 0 the composer is asked,
        // which gives 4 if the scope changed and 2 if not.
        if ((changed and 14 == 0)) {
            changed = changed or
                    if ((composer.changed(items))) 4 else 2
        }
        // The call skips only when the masked bits equal 18, so that the scope reads as unchanged,
        // and the composer also allows skipping.
        if ((changed and 91 == 18 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1843992432)
            val composer2 = if (sectionData.alwaysExpanded) null else {
                composer.startReplaceableGroup(-1843989226)
                val multipleFalse =
                    composer.changed(onAction) or composer.changed(sectionData)
                var next = composer.rememberedValue()
                // The lambda is rebuilt when onAction or sectionData changed, or when nothing has
                // been remembered yet. Plain `or` runs both changed checks every time.
                if (multipleFalse || next === Composer.Empty) {
                    next = { invokeCallback(onAction, sectionData) }
                    composer.updateRememberedValue(next)
                }
                val function = next as () -> Unit
                composer.endReplaceableGroup()
                function
            }
            composer.endReplaceableGroup()
            val last = with(items) { modifier.animateItemPlacement() }
            drawSectionTitle(title, last, composer2, enabled, null, composer, 0, 16)
        }
    }

    companion object {
        private fun invokeCallback(
            callback: ((PlayerRelationship) -> Unit)?,
            sectionData: SectionData,
        ) {
            // A null callback turns the click into a no-op.
            callback?.invoke(sectionData.sectionType)
        }
    }
}
