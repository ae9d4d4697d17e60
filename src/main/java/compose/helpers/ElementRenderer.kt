package compose.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.foundation.u1_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.p_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.w4_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.unit.dp
import app.gamecard.GameCard
import app.gamecard.ImageTile
import app.lazyitems.DataProvider
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import sectionmap.ServerElement
import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.NodeContentHelper

/**
 * Draws placeholder or shimmer versions of pages, sections and entities.
 */
class ElementRenderer : Constants {
    /**
     * A null entity, or any type outside the three handled families, opens and closes an empty
     * group and draws nothing.
     */
    override fun renderEntity(
        entity: DataProvider?,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val restarted = composer.startRestartGroup(199634479)
        // Slots are entity at 0xE, modifier at 0x70 and `this` at 0x380. Each is probed only when
        // the caller left it uncertain.
        val flags = if ((changed and 0xE) == 0) {
            changed or if (restarted.changed(entity)) 4 else 2
        } else changed

        val modFlags = if ((changed and 0x70) == 0) {
            flags or if (restarted.changed(modifier)) 32 else 16
        } else flags

        val routerFlags = if ((changed and 0x380) == 0) {
            modFlags or if (restarted.changed(this)) 256 else 128
        } else modFlags

        if ((routerFlags and 0x2DB) == 0x92 && restarted.skipping) {
            restarted.skipToGroupEnd()
        } else {
            // Every branch opens one replaceable group under its own key. The endReplaceableGroup
            // after the when closes it.
            when (entity) {
                is ServerElement -> {
                    restarted.startReplaceableGroup(1905817026)
                    // The only ServerElement accepted is a page. Any other ServerElement throws.
                    if (entity !is ServerElementPageData.PageData) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Recurses on the page's last section only. The entity slot is dropped because
                    // the argument differs, while the modifier and `this` slots keep their
                    // positions.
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
                            // The trailing 1 marks the first argument as defaulted.
                            Shimmers.shimmerPlaceholder(null, restarted, 0, 1)
                        }
                        is ServerElementSectionData.CarouselSectionData -> {
                            restarted.startReplaceableGroup(1906554144)
                            // Only the carousel's last item is drawn, repeated. An empty carousel
                            // draws nothing but still closes its group.
                            val lastCarouselItem = entity.items.lastOrNull() as ServerElementEntityData?
                            if (lastCarouselItem != null) {
                                Shimmers.shimmerContainer(
                                    Modifier.padding(start = 12.dp),
                                    composableLambda(
                                        restarted,
                                        -588978121,
                                        true,
                                        object : Function3<s_2, Composer, Int, Unit> {
                                            override fun invoke(
                                                boxWithConstraints: s_2,
                                                c: Composer,
                                                changed: Int
                                            ) {
                                                // Redraws only when forced or when the lambda
                                                // argument changed.
                                                if ((changed and 0x51) == 16 && c.skipping) {
                                                    c.skipToGroupEnd()
                                                } else {
                                                    val horizontalScrollModifier = u1_2.b(
                                                        Modifier,
                                                        u1_2.c(0, c, 0, 1),
                                                        false,
                                                        null,
                                                        false,
                                                        14,
                                                        null
                                                    )
                                                    // The three replaceable groups and the node opened
                                                    // from here must close in reverse order after the
                                                    // last entity. Reordering them breaks group nesting.
                                                    c.startReplaceableGroup(693286680)
                                                    val rowPlacement = y1_2.d(
                                                        Arrangement.Start,
                                                        Alignment.Top,
                                                        c,
                                                        0
                                                    )
                                                    c.startReplaceableGroup(-1323940314)
                                                    val compositeKeyHash = p_2.j(c, 0)
                                                    val localMap = c.currentCompositionLocalMap
                                                    val nodeContentFactory = g_2.E1
                                                    val createNode = nodeContentFactory.a()
                                                    val rowWithConstraints = a0_2.g(horizontalScrollModifier)
                                                    if (c.applier !is Applier<*>) {
                                                        p_2.n()
                                                    }
                                                    c.startReusableNode()
                                                    // A node is created on first insertion and reused on
                                                    // later passes.
                                                    if (c.inserting) c.createNode(createNode) else c.useNode()
                                                    val reusableState = w4_2.b(c)
                                                    val setBlock = NodeContentHelper.setNodeContent(nodeContentFactory, reusableState, rowPlacement, reusableState, localMap)
                                                    // Node content is reapplied only on first insertion
                                                    // or when the stored composite key hash differs.
                                                    if (reusableState.inserting || reusableState.rememberedValue() != compositeKeyHash) {
                                                        GroupHelper.composeGroup(compositeKeyHash, reusableState, compositeKeyHash, setBlock)
                                                    }
                                                    ContentInvoker.invokeContent(0, rowWithConstraints, h3_2.a(h3_2.b(c)), c, 2058660585)
                                                    val rowScope = a2_2.a
                                                    // Layout is a 12dp leading gap, then six copies of
                                                    // the item separated by 8dp gaps.
                                                    PaddingHelper.addSpacer(
                                                        12f,
                                                        Modifier,
                                                        c,
                                                        6
                                                    )
                                                    // Passing 0 lets each copy probe its own arguments.
                                                    renderEntity(lastCarouselItem, modifier, c, 0)

                                                    PaddingHelper.addSpacer(
                                                        8f,
                                                        Modifier,
                                                        c,
                                                        6
                                                    )
                                                    renderEntity(lastCarouselItem, modifier, c, 0)

                                                    PaddingHelper.addSpacer(
                                                        8f,
                                                        Modifier,
                                                        c,
                                                        6
                                                    )
                                                    renderEntity(lastCarouselItem, modifier, c, 0)

                                                    PaddingHelper.addSpacer(
                                                        8f,
                                                        Modifier,
                                                        c,
                                                        6
                                                    )
                                                    renderEntity(lastCarouselItem, modifier, c, 0)

                                                    PaddingHelper.addSpacer(
                                                        8f,
                                                        Modifier,
                                                        c,
                                                        6
                                                    )
                                                    renderEntity(lastCarouselItem, modifier, c, 0)

                                                    PaddingHelper.addSpacer(
                                                        8f,
                                                        Modifier,
                                                        c,
                                                        6
                                                    )
                                                    renderEntity(lastCarouselItem, modifier, c, 0)
                                                    c.endReplaceableGroup()
                                                    c.endNode()
                                                    c.endReplaceableGroup()
                                                    c.endReplaceableGroup()
                                                }
                                            }
                                        }
                                    ),
                                    restarted,
                                    54,
                                    0
                                )
                            }
                        }
                        else -> {
                            // The empty group keeps start and end balanced before the throw.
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
                        is ServerElementEntityData.GameCardData -> {
                            restarted.startReplaceableGroup(-492644067)
                            // `routerFlags shr 3` moves the modifier slot from 0x70 down to 0xE.
                            // For example, Different (32) becomes 4.
                            GameCard.drawFrame(
                                modifier,
                                restarted,
                                ((routerFlags shr 3) and 0xE),
                                0
                            )
                        }
                        is ServerElementEntityData.ImageTileData -> {
                            restarted.startReplaceableGroup(-492641123)
                            ImageTile.drawShimmer(
                                modifier,
                                restarted,
                                ((routerFlags shr 3) and 0xE),
                                0
                            )
                        }
                        is ServerElementEntityData.ImageTileVariantData -> {
                            restarted.startReplaceableGroup(-492637923)
                            ImageTile.drawShimmer(
                                modifier,
                                restarted,
                                ((routerFlags shr 3) and 0xE),
                                0
                            )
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
                    restarted.startReplaceableGroup(1908158301)
                }
            }
            restarted.endReplaceableGroup()
        }
        // A null result means no restart is needed, so no lambda is registered.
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
            renderer.renderEntity(entity, modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
