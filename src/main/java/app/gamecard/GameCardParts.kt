package app.gamecard

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.design.text.HawkinsText
import app.theme.TypographyStyle
import app.theme.tokenColor
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/** The shapes of a game card's parts (the compiled card, GameCardContent, names them). */
object GameCardShapes {
    val cardShape = app.gamecard.cardShape
    val imageShape = RoundedCornerShape(16.dp)
    val lineShape = chipShape
}

/** The width of a game card and of an image tile. */
@Composable
fun tileWidth(): Dp = 120.dp

/**
 * A game card's content in its ConstraintLayout, as GameCardContent (the compiled form) lays it out:
 * the square image ([promoCode] is its URL; a failed load shows the dark placeholder), under it the
 * title ("title: sub game" with [gameStrap]) and, when given, the genre ([ctaLabel]).
 */
@Composable
fun ConstraintLayoutScope.drawCardContent(gameTitle: String, gameStrap: String?, promoCode: String?, ctaLabel: String?) {
    val (img, textWithSubGame, game, s) = createRefs()
    val imageShape = GameCardShapes.imageShape
    AsyncImage(
        promoCode, null,
        Modifier.constrainAs(img, ImageConstraints).aspectRatio(1f).clip(imageShape)
            .border(1.dp, colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme), imageShape)
            .testTag("game_card_image"),
        placeholder = { Box(Modifier.matchParentSize().shimmerBrush()) },
        error = ImageErrorSingletons.errorContent,
        contentScale = ContentScale.Crop
    )
    HawkinsText("", tokenColor(Token.Color.Foreground), Modifier.constrainAs(textWithSubGame, EmptyTextConstraints(img)),
        TypographyStyle.CaptionHeavy, maxLines = 3)
    val name = if (gameStrap == null) gameTitle else stringResource(R.string.game_title_with_sub_game, gameTitle, gameStrap)
    HawkinsText(name, tokenColor(Token.Color.Foreground), Modifier.constrainAs(game, TitleConstraints(img)).testTag("game_card_title"),
        TypographyStyle.CaptionHeavy, TextAlign.Center, maxLines = 2)
    if (ctaLabel != null) {
        HawkinsText(ctaLabel, tokenColor(Token.Color.GenreText), Modifier.constrainAs(s, GenreConstraints(game)).testTag("game_card_genre"),
            TypographyStyle.Caption, TextAlign.Center, maxLines = 1)
    }
}

/** A game card's loading frame (ShimmerCardPlaceholder is its compiled form): a shimmering image and text line. */
@Composable
fun drawFrameContent(gameCardModifier: Modifier) {
    Column(gameCardModifier.clip(GameCardShapes.cardShape).width(tileWidth())) {
        val border = tokenColor(Token.Color.PlaceholderBorder)
        Box(Modifier.aspectRatio(1f).clip(GameCardShapes.imageShape).border(1.dp, border, GameCardShapes.imageShape)
            .shimmerBrush().testTag("game_card_image"))
        Box(Modifier.padding(top = 5.dp).clip(GameCardShapes.lineShape).border(1.dp, border, GameCardShapes.lineShape).shimmerBrush()) {
            HawkinsText("\n\n", tokenColor(Token.Color.Foreground), Modifier.fillMaxWidth(), TypographyStyle.CaptionHeavy, maxLines = 2)
        }
    }
}
