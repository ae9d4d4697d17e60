/*
 * Draws placeholder UI for server-driven elements by walking from a page to its last section and
 * from a section to its entities, picking a shimmer, frame or carousel for each type. renderEntity
 * follows the Compose calling convention: it opens a restart group and merges the caller's changed
 * bits with its own equality checks. It skips when nothing changed and otherwise dispatches on the
 * entity's runtime type, calling itself again for a page's section and for carousel items. The
 * group each outer branch opens is closed by the shared call after the dispatch, and the restart
 * scope re-enters through the companion helper.
 */
package compose.helpers

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gamecard.drawFrame
import app.gamecard.drawShimmer
import app.lazyitems.DataProvider
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import sectionmap.ServerElement

class ElementRenderer : Constants {
    override fun renderEntity(
        entity: DataProvider?,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val restarted = composer.startRestartGroup(199634479)
        // changed packs three bits per parameter above a force bit at bit 0: entity at 0xE,
        // modifier at 0x70 and this at 0x380. A zero slot means the caller did not know, so the
        // composer compares the value itself and records 4 for changed or 2 for unchanged in that
        // slot.
        val flags = if ((changed and 0xE) == 0) {
            changed or if (restarted.changed(entity)) 4 else 2
        } else changed

        val modFlags = if ((changed and 0x70) == 0) {
            flags or if (restarted.changed(modifier)) 32 else 16
        } else flags

        val routerFlags = if ((changed and 0x380) == 0) {
            modFlags or if (restarted.changed(this)) 256 else 128
        } else modFlags

        // 0x2DB keeps the force bit and the low two bits of each slot, and 0x92 is 2 + 16 + 128,
        // meaning every argument is unchanged and no run is forced. For example, changed 0 with
        // all three values equal to the last call gives 2, then 18, then 146 = 0x92, so the body
        // is skipped if the composer allows it.
        if ((routerFlags and 0x2DB) == 0x92 && restarted.skipping) {
            restarted.skipToGroupEnd()
        } else {
            when (entity) {
                is ServerElement -> {
                    restarted.startReplaceableGroup(1905817026)
                    // A ServerElement must be a page; anything else ends in
                    // NoWhenBranchMatchedException.
                    if (entity !is ServerElementPageData.PageData) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Recurses on the page's last section only, or on null when there are none,
                    // which lands in the empty branch. The modifier and receiver bits keep their
                    // slots, while the entity slot is sent as zero because a different value is
                    // passed.
                    renderEntity(
                        entity.sections.lastOrNull() as DataProvider?,
                        modifier,
                        restarted,
                        (routerFlags and 0x380) or (routerFlags and 0x70)
                    )
                }
                is ServerElementSectionData -> {
                    restarted.startReplaceableGroup(-492701469)
                    when (entity) {
                        is ServerElementSectionData.GalleryItemSectionData,
                        is ServerElementSectionData.ListItemSectionData,
                        is ServerElementSectionData.ZeroItemSectionData,
                        is ServerElementSectionData.SingleItemSectionData -> {
                            restarted.startReplaceableGroup(-492691998)
                            // Gallery, list, zero-item and single-item sections share one
                            // placeholder.
                            invokeComposable(restarted) { shimmerPlaceholder() }
                        }
                        is ServerElementSectionData.CarouselSectionData -> {
                            restarted.startReplaceableGroup(1906554144)
                            // Only the last carousel item serves as the template; an empty
                            // carousel draws nothing.
                            val lastCarouselItem = entity.items.lastOrNull() as ServerElementEntityData?
                            if (lastCarouselItem != null) {
                                invokeComposable(restarted) {
                                    shimmerContainer(Modifier.padding(start = 12.dp)) {
                                        // A 12dp leading gap, then six copies of the item separated by 8dp gaps.
                                        Row(Modifier.horizontalScroll(rememberScrollState())) {
                                            repeat(6) {
                                                // it is the repeat index 0..5, so the spacers total
                                                // 12 + 5 × 8 = 52dp.
                                                Spacer(Modifier.width(if (it == 0) 12.dp else 8.dp))
                                                // Changed flags of 0 make the nested call compare
                                                // every argument itself.
                                                renderEntity(lastCarouselItem, modifier, currentComposer, 0)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            restarted.startReplaceableGroup(-492700925)
                            restarted.endReplaceableGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    restarted.endReplaceableGroup()
                }
                is ServerElementEntityData -> {
                    restarted.startReplaceableGroup(1907805304)
                    when (entity) {
                        is ServerElementEntityData.AppIconEntityData -> {
                            restarted.startReplaceableGroup(-492644067)
                            // App icons get a frame; box shots and artwork below get the shimmer.
                            invokeComposable(restarted) { drawFrame(modifier) }
                        }
                        is ServerElementEntityData.BoxShotEntityData -> {
                            restarted.startReplaceableGroup(-492641123)
                            invokeComposable(restarted) { drawShimmer(modifier) }
                        }
                        is ServerElementEntityData.ArtworkEntityData -> {
                            restarted.startReplaceableGroup(-492637923)
                            invokeComposable(restarted) { drawShimmer(modifier) }
                        }
                        else -> {
                            restarted.startReplaceableGroup(-492646678)
                            restarted.endReplaceableGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    restarted.endReplaceableGroup()
                }
                else -> {
                    // Any other type, null included, draws nothing; the group is opened so the
                    // shared end call below has a match.
                    restarted.startReplaceableGroup(1908158301)
                }
            }
            restarted.endReplaceableGroup()
        }
        // A non-null scope means this call can be re-run on its own, and the lambda replays it
        // with the same arguments.
        val endRestart2 = restarted.endRestartGroup()
        if (endRestart2 != null) {
            endRestart2.updateScope { internalComposer, repeated ->
                recomposeEntry(this, entity, modifier, changed, internalComposer, repeated)
            }
        }
    }

    private companion object {
        fun recomposeEntry(
            renderer: ElementRenderer,
            entity: DataProvider?,
            modifier: Modifier,
            changed: Int,
            composer: Composer,
            changedAgain: Int
        ) {
            // Bit 0 of the original changed value is set to force the replay before the value goes
            // through updateChangedFlags.
            renderer.renderEntity(entity, modifier, composer, ComposeInternals.updateChangedFlags(changed or 1))
        }
    }
}
