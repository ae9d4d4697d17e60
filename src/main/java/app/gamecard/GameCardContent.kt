/*
 * Builds the finished game card from stacked items: a bordered, tagged image at the top, a title
 * under it that folds in the sub-game name when there is one, and a genre line under the title
 * only when genre is non-null. Each item is positioned by a constraint lambda applied through
 * constraints.M to one of the references from state.O(). state.G() is read before and after the
 * items are built, and onChanged runs when the two reads differ.
 */
package app.gamecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.h_2
import androidx.compose.ui.unit.v_2
import androidx.constraintlayout.compose.o_2
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.ImageLoaderKt
import com.netflix.mediaclient.util.TestTagKt
import app.design.text.HawkinsTextKt
import theming.ColorTokenResolver
import app.theme.TypographyStyle

/**
 * Holds the inputs of one card; $$default feeds the flags of the image call, and onChanged is the
 * callback tied to state.G().
 */
class GameCardContent(private val state: o_2, private val `$changed` : Int, private val onChanged: Function0<Unit>,
    val imageUrl : String,
    val `$$default` : Int,
    val subGameName : String?,
    val title : String,
    val genre : String?
):  (Composer, Int) -> Unit {


    @i_2
    fun content(p1: Composer?, p2: Int) {
        // The body is skipped only when (p2 and 0xb) xor 2 is zero and p1.p() is true; then
        // p1.b0() runs instead. For p2 = 3, 3 and 11 = 3 and 3 xor 2 = 1, so the body runs; p2 = 2
        // gives 0 and leaves the choice to p1.p().
        if ((p2 and 0xb xor 2) != 0 || !p1!!.p()) {
            // Kept to detect whether the constraint helpers changed while composing
            val previousHelpersHash = state.G()
            state.J()
            val constraints = state
            p1!!.N(-1386474608)
            // Only these four references are used: img anchors the empty text and the title, game
            // anchors the genre line, and s is the genre line's own reference.
            val refs = constraints.O()
            val img = refs.a()
            val textWithSubGame = refs.i()
            val game = refs.j()
            val s = refs.k()
            val modifier = Modifier.a_5

            p1.N(-1707291140)
            var imageConstraints = p1.O()
            val composerCompanion = Composer.a
            // ImageConstraints captures no reference, so it is built only when p1.O() returns
            // Composer.a.a(), without the p1.o0 test the blocks below have.
            if (imageConstraints === composerCompanion.a()) {
                imageConstraints = ImageConstraints
                p1.D(imageConstraints)
            }
            val imageBlock = imageConstraints as (androidx.constraintlayout.compose.h_2) -> Unit
            p1.n0()
            val imageModifier = androidx.compose.foundation.layout.i_2.b(constraints.M(modifier, img, imageBlock), 1.0f,
                false, 2, null)
            val imageShape = GameCardShapes.imageShape
            // ShimmerCardPlaceholder sets the same "game_card_image" tag on its placeholder image,
            // so this tag matches the image in both states.
            val imageWithBorderAndTestTag = TestTagKt.testTag(
                androidx.compose.foundation.k_2.g(
                    h_2.a(imageModifier, imageShape),
                    androidx.compose.ui.unit.g_2.k(1f),
                    androidx.compose.ui.res.b_2.a(com.netflix.nfgsdk.R.color.hawkins_surface_border_color_lighter_lighttheme,
                        p1, 0),
                    imageShape
                ),
                "game_card_image"
            )
            val contentScale = androidx.compose.ui.layout.f_2.a.a()
            // Worked example: for $$default = 0x80, shr 6 gives 2, and 0xe keeps 2, and or
            // 0xc30030 gives 0xc30032.
            ImageLoaderKt.loadImage(imageUrl, null, imageWithBorderAndTestTag, null, null,
                CardImageDefaults.Companion.placeholder(), null, contentScale, 0.0f, null, 0, null, p1,
                ((`$$default` shr 6) and 0xe) or 0xc30030, 0, 3928)

            val style = TypographyStyle.CaptionHeavy.style
            p1.N(-1707256206)
            val emptyTextChanged = p1.o0(img)
            var emptyTextConstraints = p1.O()
            // EmptyTextConstraints captures img, which is why img is the value passed to p1.o0;
            // TitleConstraints below follows the same rule.
            if (emptyTextChanged || emptyTextConstraints === composerCompanion.a()) {
                emptyTextConstraints = EmptyTextConstraints(img)
                p1.D(emptyTextConstraints)
            }
            val emptyTextBlock = emptyTextConstraints as (androidx.constraintlayout.compose.h_2) -> Unit
            p1.n0()
            // This text sits on the textWithSubGame reference, 5 dp under the image at the
            // parent's start, in the same CaptionHeavy style as the title.
            HawkinsTextKt.hawkinsText(
                "",
                constraints.M(modifier, textWithSubGame, emptyTextBlock),
                null,
                null,
                style,
                0L,
                null,
                null,
                0L,
                0,
                false,
                3,
                3,
                null,
                p1,
                24582,
                432,
                10220
            )

            p1.N(-1707248929)
            val titleChanged = p1.o0(img)
            var titleConstraints = p1.O()
            if (titleChanged || titleConstraints === composerCompanion.a()) {
                titleConstraints = TitleConstraints(img)
                p1.D(titleConstraints)
            }
            val titleBlock = titleConstraints as (androidx.constraintlayout.compose.h_2) -> Unit
            p1.n0()
            val titleModifier = TestTagKt.testTag(constraints.M(modifier, game, titleBlock), "game_card_title")
            val subGame = subGameName
            // name stays the title unless subGameName is non-null; then it becomes the
            // game_title_with_sub_game resource formatted with title and subGame, in that order.
            var name: String = title
            p1.N(-65339549)
            if (subGame == null) {
                p1.n0()
            } else {
                name = androidx.compose.ui.res.i_2.e(com.netflix.nfgsdk.R.string.game_title_with_sub_game,
                    arrayOf<Any>(name, subGame), p1, 64)
                p1.n0()
            }
            val textAligns = androidx.compose.ui.text.style.t_2.b
            val textAlign = textAligns.c()
            HawkinsTextKt.hawkinsText(
                name,
                titleModifier,
                null,
                null,
                style,
                0L,
                null,
                null,
                v_2.m(15),
                textAlign,
                true,
                0,
                2,
                null,
                p1,
                905994240,
                390,
                10476
            )

            p1.N(-1707232027)
            val genreText = genre
            // With a null genre, reference s gets no item, and the p1.N and p1.n0 calls around
            // this block run with nothing between them.
            if (genreText != null) {
                p1.N(1247221010)
                // GenreConstraints captures game, so game rather than img goes to p1.o0.
                val genreChanged = p1.o0(game)
                var genreConstraints = p1.O()
                if (genreChanged || genreConstraints === composerCompanion.a()) {
                    genreConstraints = GenreConstraints(game)
                    p1.D(genreConstraints)
                }
                val genreBlock = genreConstraints as (androidx.constraintlayout.compose.h_2) -> Unit
                p1.n0()
                val genreModifier = TestTagKt.testTag(constraints.M(modifier, s, genreBlock), "game_card_genre")
                HawkinsTextKt.hawkinsColoredText(
                    genreText,
                    ColorTokenResolver.resolve(Token.Color.GenreText, p1),
                    genreModifier,
                    TypographyStyle.Caption.style,
                    0L,
                    null,
                    null,
                    0L,
                    textAligns.c(),
                    true,
                    0,
                    1,
                    null,
                    p1,
                    905972736,
                    48,
                    5360
                )
            }

            p1.n0()
            p1.n0()
            if (state.G() != previousHelpersHash) {
                this.onChanged()
            }
        } else {
            // No items are built and onChanged is not called on this path.
            p1!!.b0()
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
       content(p1,p2)
    }
}
