/*
 * Builds the placeholder counterpart of GameCardContent: a column sized by GameCardSizes.cardSize
 * and shaped by GameCardShapes.cardShape, holding an image area and a line under it, both bordered
 * with the PlaceholderBorder token at one width and passed through shimmerBrush_yrwZFoE. The
 * column and the line's box are each emitted inline by the same run of composer calls: a measure
 * policy from a helper, node values through NodeUpdateHelper, a composite key step, then
 * MaterializerHelper.materialize on the node's modifier. The box sits inside the column and takes
 * its size from the text it holds.
 */
package app.gamecard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.h_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.unit.g_2
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.CommonComponentsKt
import com.netflix.mediaclient.util.TestTagKt
import app.design.text.HawkinsTextKt
import compose.helpers.LayoutHelper
import theming.ColorTokenResolver
import theming.ThemeLocals
import app.theme.TypographyStyle
import unnamed.BoxPolicyHelper
import unnamed.CompositeKeyHelper
import unnamed.MaterializerHelper
import unnamed.NodeUpdateHelper

/**
 * $gameCardModifier is combined with the card shape and card size only on the column, not on the
 * inner items.
 */
internal class ShimmerCardPlaceholder (private val `$gameCardModifier` : Modifier) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    @i_2
    @n_2(applier = "androidx.compose.ui.UiComposable")
    fun placeholder(boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer, `$changed`: Int) {
        // The body is skipped only when $changed and 81 equals 16 and composer.p() is true, in
        // which case composer.b0() runs. For $changed = 16 the mask leaves 16, so composer.p()
        // decides; for 17 it leaves 17 and the body always runs.
        if ((`$changed` and 81) != 16 || !composer.p()) {
            val cardSize = GameCardSizes.cardSize(composer)
            val columnModifier = e2_2.B(h_2.a(`$gameCardModifier`, GameCardShapes.cardShape), cardSize)
            composer.N(-483455358)
            val arrangement = androidx.compose.foundation.layout.h_2.a.r()
            // The same alignments value is passed to the box's measure policy below, so the column
            // and the box share it.
            val alignments = androidx.compose.ui.c_2.a
            val columnPolicy = LayoutHelper.columnMeasurePolicy(alignments, arrangement, composer, 0, -1323940314)
            val columnKey = p_2.j(composer, 0)
            val columnLocals = composer.A()
            val nodeCompanion = androidx.compose.ui.node.g_2.E1
            val columnConstructor = nodeCompanion.a()
            val columnMaterializer = a0_2.g(columnModifier)
            // Column node
            if (composer.r() !is e_2) {
                p_2.n()
            }
            composer.U()
            if (composer.l()) {
                composer.X(columnConstructor)
            } else {
                composer.B()
            }
            val columnUpdater = w4_2.b(composer)
            val columnKeyUpdate = NodeUpdateHelper.setNodeValues(nodeCompanion, columnUpdater, columnPolicy, columnUpdater,
                columnLocals)
            if (columnUpdater.l() || columnUpdater.O() != columnKey) {
                CompositeKeyHelper.applyCompositeKey(columnKey, columnUpdater, columnKey, columnKeyUpdate)
            }
            MaterializerHelper.materialize(0, columnMaterializer, h3_2.a(h3_2.b(composer)), composer, 2058660585)

            val columnScope = androidx.compose.foundation.layout.t_2.a
            val modifier = Modifier.a_5
            val weighted = androidx.compose.foundation.layout.i_2.b(modifier, 1.0f, false, 2, null)
            val imageShape = GameCardShapes.imageShape
            val clippedImage = h_2.a(weighted, imageShape)
            // borderWidth and borderColor serve both the image area and the line;
            // GameCardContent's image uses g_2.k(1f) as well but takes its border color from a
            // color resource.
            val borderWidth = 1f
            val imageBorderWidth = g_2.k(borderWidth)
            val borderColor = Token.Color.PlaceholderBorder


            // The image area uses the same imageShape for both its shape and its border, as the
            // loaded image in GameCardContent does.
            l_2.a(CommonComponentsKt.shimmerBrush_yrwZFoE(
                TestTagKt.testTag(
                    androidx.compose.foundation.k_2.g(
                        clippedImage, imageBorderWidth, ColorTokenResolver.resolve(borderColor, composer), imageShape
                    ),
                    "game_card_image"
                ),
                0, 0.0f, 0, 0L, composer, 0, 15), composer, 0)

            val paddedLine = i1_2.o(modifier, 0.0f, g_2.k(5f), 0.0f, 0.0f, 13, null)
            val lineShape = GameCardShapes.lineShape
            val clippedLine = h_2.a(paddedLine, lineShape)
            val lineBorderWidth = g_2.k(borderWidth)

            // The image resolves the token with ColorTokenResolver.resolve and the composer, while
            // this line uses resolveFor with the theme read from ThemeLocals.localTheme; both
            // start from PlaceholderBorder.
            val lineModifier = CommonComponentsKt.shimmerBrush_yrwZFoE(
                androidx.compose.foundation.k_2.g(
                    clippedLine, lineBorderWidth,
                    ColorTokenResolver.resolveFor(composer.w(ThemeLocals.localTheme), borderColor), lineShape
                ), 0, 0.0f, 0, 0L, composer, 0, 15)



            composer.N(733328855)
            val boxPolicy = BoxPolicyHelper.boxMeasurePolicy(alignments, false, composer, 0, -1323940314)
            val boxKey = p_2.j(composer, 0)
            val boxLocals = composer.A()
            val boxConstructor = nodeCompanion.a()
            // The box is materialized with lineModifier, so the line's shape, border and shimmer
            // belong to the box that holds the text.
            val boxMaterializer = a0_2.g(lineModifier)
            // Box node holding the shimmering text line
            if (composer.r() !is e_2) {
                p_2.n()
            }
            composer.U()
            if (composer.l()) {
                composer.X(boxConstructor)
            } else {
                composer.B()
            }
            val boxUpdater = w4_2.b(composer)
            val boxKeyUpdate = NodeUpdateHelper.setNodeValues(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            if (boxUpdater.l() || boxUpdater.O() != boxKey) {
                CompositeKeyHelper.applyCompositeKey(boxKey, boxUpdater, boxKey, boxKeyUpdate)
            }
            MaterializerHelper.materialize(0, boxMaterializer, h3_2.a(h3_2.b(composer)), composer, 2058660585)

            val boxScope = androidx.compose.foundation.layout.n_2.a
            val style = TypographyStyle.CaptionHeavy.style

            // The box's only child is a text of two line breaks in CaptionHeavy, the style
            // GameCardContent uses for the title, so the line's height follows that style rather
            // than a fixed value.
            HawkinsTextKt.hawkinsText(
                "\n\n", e2_2.h(modifier, 0.0f, 1, null), null,
                null, style, 0L,
                null, null, 0L,
                0, false, 1,
                2, null, composer,
                24630, 432, 10220
            )



            // The box's closing calls come first and the column's run follows, reversing the order
            // in which the two were emitted.
            composer.n0()
            composer.E()
            composer.n0()


            composer.n0()
            composer.n0()
            composer.E()
            composer.n0()
            composer.n0()


        } else {
            // No placeholder nodes are built on this path.
            composer.b0()
        }
    }

    /**
     * Forwards all three arguments to placeholder unchanged.
     */
    override fun invoke(p1: BoxWithConstraintsScope, p2: Composer, p3: Int) {
       placeholder(p1,p2,p3)
    }
}
