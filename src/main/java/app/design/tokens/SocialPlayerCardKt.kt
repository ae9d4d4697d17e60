/*
 * Draws a rounded card for a social player, with a blurred and darkened avatar behind a layout
 * that switches between horizontal and vertical depending on the space the card gets.
 * SocialPlayerCard reads its constraints, draws CardBackground first so it sits underneath, then
 * picks WideCard or NarrowCard. Both layouts stack the same pieces: the avatar with status, then
 * the name, playing status, blocked date and same-account lines. Each of those four text pieces
 * renders nothing when its data is absent or does not qualify. The only state is the background
 * bitmap held per avatar URL, and all cards share one date formatter.
 */
package app.design.tokens

import android.graphics.Bitmap
import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.PreviewImageRepository
import com.netflix.imageloader.rememberBitmap
import com.netflix.imageloader.rememberBitmapCompat
import com.netflix.mediaclient.util.testTag

import app.theme.ColorTokenResolver
import app.design.icon.Icon
import success.SuccessIconStyle
import app.design.text.RenderColoredText as ColoredText
import app.design.text.MarkdownText
import app.design.text.StyledText
import app.theme.TypographyStyle

import app.image.LocalImageRepository

import social.player.PlayerAvailability
import social.player.SocialPlayer
import social.manager.BlockStatus
import social.manager.SocialEvidence

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Shared by every EvidenceDate call; SHORT gives the compact numeric date form of the locale.
 */
private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

@Composable
fun SocialPlayerCard(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) =
    BoxWithConstraints(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
    ) {
        // Drawn before the layout so the foreground paints over it; matchParentSize makes it
        // follow the foreground's size instead of driving it.
        CardBackground(socialPlayer = socialPlayer)

        // The check is strictly greater, so a 300x120 dp box gets WideCard, while a square 150x150
        // dp box or a taller one gets NarrowCard.
        if (maxWidth > maxHeight) {
            WideCard(socialPlayer = socialPlayer)
        } else {
            NarrowCard(socialPlayer = socialPlayer)
        }
    }

@Composable
private fun BoxScope.CardBackground(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    val url = socialPlayer.avatarUrl

    // Previews use the preview repository; otherwise one must be provided by the composition.
    val imageRepository =
        if (LocalInspectionMode.current) {
            PreviewImageRepository
        } else {
            // Outside previews, a missing repository fails composition with this message instead
            // of quietly drawing only the gray fallback.
            requireNotNull(LocalImageRepository.current) {
                "imageRepository is required if you're not using `ProvideLocalImageRepository`"
            }
        }

    // Android S and later use rememberBitmap and older versions use the compat loader; in both
    // cases the state's value is null while no result is available.
    val imageResult =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rememberBitmap(url, imageRepository)
        } else {
            rememberBitmapCompat(url, imageRepository)
        }

    // Keyed on url so a new avatar URL starts from null and shows the gray box until its own
    // bitmap arrives, rather than keeping the previous player's image.
    val dullBitmap = remember(url) { mutableStateOf<Bitmap?>(null) }

    // The successful bitmap is written in an effect keyed on url, so the state write happens after
    // composition rather than during it; a failed or pending load leaves dullBitmap null.
    imageResult.value?.onSuccess { bitmap ->
        LaunchedEffect(url) {
            dullBitmap.value = bitmap
        }
    }

    // An 80 dp blur plus a 40% black tint laid over the image turn the avatar into a dim backdrop,
    // and FillWidth scales it to the card width; when no bitmap is held, the elvis branch draws a
    // flat gray box of the same size instead.
    dullBitmap.value?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier
                .matchParentSize()
                .blur(radius = 80.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter =
                ColorFilter.tint(
                    color = Color.Black.copy(alpha = 0.4f),
                    blendMode = BlendMode.SrcOver,
                ),
        )
    } ?: Box(
        modifier = modifier
            .matchParentSize()
            .background(color = ColorTokenResolver.resolve(token = Token.Color.GrayT40)),
    )
}

/**
 * IntrinsicSize.Max sizes the row to its tallest child. Without it, the text column's
 * fillMaxHeight would stretch to the full card height instead of matching the avatar.
 */
@Composable
private fun WideCard(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) =
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .padding(6.dp)
            .testTag("test_tag_social_player_card_wide"),
    ){

        avatarWithStatus(
            socialPlayer,
            Modifier.padding(2.dp),
            PlayerSize.Big,
        )

        // Order matters: vertical padding, then full height, then horizontal padding, then
        // wrapContentHeight centres the text block within that height against the avatar.
        Column(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxHeight()
                .padding(start = 4.dp, end = 14.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
        ) {
            PlayerName(
                socialPlayer = socialPlayer,
            )

            PlayingStatus(
                socialPlayer = socialPlayer,
                modifier = Modifier.padding(top = 4.dp),
            )

            EvidenceDate(
                socialPlayer = socialPlayer,
                modifier = Modifier.padding(top = 2.dp),
            )

            SameAccount(
                socialPlayer = socialPlayer,
                modifier = Modifier.padding(top = 2.dp),
            )
        }
    }

/**
 * Centres the children horizontally and centres the name and playing text. EvidenceDate and
 * SameAccount take no textAlign, and the trailing 10 dp Spacer pads below the last line.
 */
@Composable
private fun NarrowCard(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) =
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .testTag("test_tag_social_player_card_narrow"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){

        avatarWithStatus(
            socialPlayer,
            Modifier.padding(4.dp),
            PlayerSize.Big,
        )

        PlayerName(
            socialPlayer = socialPlayer,
            modifier = Modifier.padding(vertical = 2.dp),
            textAlign = TextAlign.Center,
        )

        PlayingStatus(
            socialPlayer = socialPlayer,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
        )

        EvidenceDate(
            socialPlayer = socialPlayer,
            modifier = Modifier.padding(top = 2.dp),
        )

        SameAccount(
            socialPlayer = socialPlayer,
            modifier = Modifier.padding(top = 4.dp),
        )

        Spacer(
            modifier = Modifier
                .height(10.dp),
        )
    }

@Composable
private fun PlayerName(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // A null handle drops the name line entirely, but an empty handle still renders an empty text.
    socialPlayer.handle?.let { handle ->
        ColoredText(
            text = handle,
            modifier = modifier.testTag("test_tag_social_player_card_name"),
            style = TypographyStyle.TitleHeavy,
            textAlign = textAlign,
        )
    }
}

@Composable
private fun PlayingStatus(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // The playing line needs both conditions: an Available player who is CONNECTED. Any other
    // availability or block status hides it.
    if (socialPlayer.status == PlayerAvailability.Available &&
        socialPlayer.socialRelationship == BlockStatus.CONNECTED
    ) {
        // takeUnless turns a whitespace-only title such as "  " into null, so it hides the line
        // just like a missing title.
        val playingName =
            socialPlayer.presenceAppTitle
                ?.takeUnless { it.isBlank() }

        // The title is put in bold markdown inside a small dark pill. Clip comes before background
        // so the fill takes the 4 dp rounded corners, and the padding comes after so it spaces the
        // text from the pill's edge.
        playingName?.also { title ->
            StyledText(
                text = MarkdownText("Playing **$title**"),
                modifier = modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        color = ColorTokenResolver.resolve(token = Token.Color.BlackT30),
                    )
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                style = TypographyStyle.BodySmall,
                textAlign = textAlign,
            )
        }
    }
}

@Composable
private fun EvidenceDate(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    // The timestamp is read as epoch seconds and converted in the device's time zone, so the same
    // value can show a different day elsewhere. remember recomputes only when the timestamp
    // changes, and null gives no row.
    val blockedDate =
        remember(socialPlayer.blockedTimestamp) {
            socialPlayer.blockedTimestamp?.let { timestamp ->
                Instant.ofEpochSecond(timestamp)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .format(dateFormatter)
            }
        }?.takeUnless { it.isBlank() }

    blockedDate?.also { dateStamp ->
        Row(
            modifier = modifier,
        ) {
            // Decorative icon with no content description; the adjacent text carries the meaning.
            Icon(
                icon = HawkinsIcon.Block,
                contentDescription = null,
                size = SuccessIconStyle.Small,
                color = Token.Color.ForegroundDim,
            )

            ColoredText(
                text = "Blocked on $dateStamp",
                modifier =
                    Modifier
                        .padding(horizontal = 6.dp)
                        .testTag("test_tag_social_player_card_evidence_blocked_datestamp"),
                color = Token.Color.ForegroundSubtle,
                style = TypographyStyle.BodySmall,
            )
        }
    }
}

@Composable
private fun SameAccount(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    // Only the presence of SAME_ACCOUNT matters. Duplicates and other evidences change nothing,
    // and an empty list hides the row.
    val isSameAccount =
        socialPlayer.socialEvidences.any { it == SocialEvidence.SAME_ACCOUNT }

    if (isSameAccount) {
        Row(
            modifier = modifier,
        ) {
            Icon(
                icon = HawkinsIcon.Account,
                contentDescription = null,
                size = SuccessIconStyle.Small,
                color = Token.Color.ForegroundDim,
            )

            StyledText(
                text = MarkdownText("On the same **Vistaplay account**"),
                modifier = Modifier.padding(horizontal = 6.dp),
                style = TypographyStyle.BodySmall,
                color = Token.Color.ForegroundSubtle,
            )
        }
    }
}
