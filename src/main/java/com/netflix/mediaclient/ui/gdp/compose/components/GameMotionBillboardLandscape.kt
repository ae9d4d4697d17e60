/*
 * Builds a landscape billboard from Compose layouts. A cropped hero image covers the left 60% of
 * the width and is darkened toward its left and bottom edges. A details column is anchored over it
 * at the bottom-start corner and holds title art, title, metadata, rating, actions, synopsis and
 * labels. The caller supplies all text, URLs, the content advisory and three click callbacks, and
 * the only state kept here is a remembered rating icon resource. A phone-landscape preview renders
 * it with placeholder texts from decodeString, which fills the shared decodeTable on its first
 * call and reuses it after that.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.iconbutton.IconButton
import app.iconbutton.IconButtonStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import app.design.text.RenderColoredText
import app.theme.TypographyStyle

/**
 * Shared lookup table for decodeString. It stays null until the first decode and then keeps its
 * 32767 generated chars. It is declared above the preview texts because top-level initializers run
 * in declaration order; if it came after them, its null initializer would wipe the table they had
 * just filled.
 */
@JvmField
var decodeTable: CharArray? = null

/**
 * Preview-only texts, decoded once when this file's top-level properties are initialized.
 */
private val previewSynopsis = decodeString("")
private val previewSubMetadata = decodeString("")
private val previewLabelFirst = decodeString("")
private val previewHeading = decodeString("")
private val previewLabelSecond = decodeString("")
private val previewTitle = decodeString("")
private val previewMetadata = decodeString("")
private val previewRating = decodeString("")

/**
 * Only metadataText is hidden when blank. subMetadataText shows whenever it is non-null, and
 * ratingText gates the whole rating group. The caller's modifier styles the outer ConstraintLayout
 * and is also reused as the base of the title row.
 */
@Composable
fun GameMotionBillboardLandscape(
    imageUrl: String,
    titleImageUrl: String,
    title: String,
    metadataText: String?,
    subMetadataText: String?,
    isCTAsEnabled: Boolean,
    contentAdvisory: ContentAdvisory,
    ratingText: String?,
    onGameDetailsClick: () -> Unit,
    onPrimaryActionClick: () -> Unit,
    onSecondaryActionClick: () -> Unit,
    synopsisText: String,
    headingText: String,
    labels: List<String>?,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // These refs let the close button, hero image and details column overlap inside one box
        // rather than stack.
        val (closeButton, closeImage, titleDetails) = createRefs()
        IconButton(
            icon = HawkinsIcon.Close,
            contentDescription = null,
            modifier = Modifier.constrainAs(ref = closeButton) {
                start.linkTo(anchor = parent.start, margin = 16.dp)
                top.linkTo(anchor = parent.top, margin = 16.dp)
            },
            style = IconButtonStyle.Secondary,
            onClick = onGameDetailsClick
        )
        // The hero image is declared after the close button, so it would normally draw over it.
        // Its zIndex of -1 pushes it behind both the button and the details column.
        AsyncImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(fraction = 0.6f).constrainAs(ref = closeImage) {
                start.linkTo(anchor = parent.start)
                top.linkTo(anchor = parent.top)
            }.zIndex(zIndex = -1.0f).drawWithCache {
                // Darkens the left half and the lower half of the image so the overlaid content stays readable.
                val horizontalBrush = Brush.horizontalGradient(
                    colors = listOf(Color(color = 3355443200L), Color.Transparent),
                    startX = 0.0f,
                    endX = size.width / 2
                )
                // This brush runs from the bottom edge up to half the height. The darkening is
                // therefore strongest where the details column sits, and it fades out by the
                // middle.
                val verticalBrush = Brush.verticalGradient(
                    colors = listOf(Color(color = 3355443200L), Color.Transparent),
                    startY = size.height,
                    endY = size.height / 2
                )
                // The gradients are drawn after drawContent so they multiply onto the loaded
                // pixels. drawWithCache rebuilds the brushes only when the size changes. With both
                // brushes fading to transparent, the upper-right quarter is left as loaded, and
                // the bottom-left corner is darkened twice.
                onDrawWithContent {
                    drawContent()
                    drawRect(brush = horizontalBrush, blendMode = BlendMode.Multiply)
                    drawRect(brush = verticalBrush, blendMode = BlendMode.Multiply)
                }
            },
            placeholder = {},
            contentScale = ContentScale.Crop
        )
        // At 70% of the width, this column reaches past the 60%-wide image's right edge. The 12dp
        // vertical padding keeps it off the bottom.
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 0.7f).padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(ref = titleDetails) {
                    start.linkTo(anchor = parent.start)
                    bottom.linkTo(anchor = parent.bottom)
                },
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp)
            ) {
                AsyncImage(
                    url = titleImageUrl,
                    contentDescription = null,
                    modifier = Modifier.width(width = 96.dp).aspectRatio(ratio = 1.0f)
                        .clip(shape = RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop
                )
                // The height is fixed at 96dp to match the square title art, so the centered text
                // block lines up with the image beside it.
                Column(
                    modifier = Modifier.padding(start = 12.dp).height(height = 96.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    RenderColoredText(
                        text = title,
                        color = Token.Color.TextPrimary,
                        style = TypographyStyle.HeaderStandard
                    )
                    // Null and blank metadata are both skipped, so no empty line takes up space.
                    metadataText?.let {
                        if (!it.isBlank()) {
                            RenderColoredText(
                                text = it,
                                color = Token.Color.TextPrimary,
                                style = TypographyStyle.BodyStandard,
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike metadataText, a blank but non-null value still renders here,
                        // followed by a 12dp gap.
                        subMetadataText?.let {
                            RenderColoredText(
                                text = it,
                                color = Token.Color.TextSecondary,
                                style = TypographyStyle.ButtonTextSmall
                            )
                            Spacer(modifier = Modifier.width(width = 12.dp))
                        }

                        val context = LocalContext.current
                        // The icon lookup is keyed on contentAdvisory, so it reruns only when a
                        // different advisory arrives, not on every recomposition. The result is a
                        // nullable drawable resource id, even though it is named as a provider.
                        val contentAdvisoryProvider = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                                .getRatingIconResource(context, contentAdvisory, true)
                        }

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With a null ratingText, the icon is not shown either, even if one
                            // was resolved.
                            ratingText?.let {
                                // A null resource id drops just the icon, and the rating text
                                // still renders.
                                if (contentAdvisoryProvider != null) {
                                    Image(
                                        painter = painterResource(id = contentAdvisoryProvider),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp)
                                    )
                                }
                                RenderColoredText(
                                    text = it,
                                    color = Token.Color.TextPrimary,
                                    style = TypographyStyle.BodyStandard,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Spacer(modifier = Modifier.height(height = 16.dp))
                            }
                        }
                    }
                }
            }
            // Below the title row, in order, come the actions at 70% of this column's width, then
            // the synopsis, then the labels. Flags and lists are passed through unchanged.
            CallToActions(
                isCTAsEnabled,
                onPrimaryActionClick,
                onSecondaryActionClick,
                Modifier.fillMaxWidth(fraction = 0.7f)
            )
            Synopsis(
                headingText,
                synopsisText
            )
            Modes(
                labels
            )
        }
    }
}

/**
 * Renders on a 411×891dp phone rotated to landscape at 420dpi.
 */
@Preview(
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420",
    name = "Phone - Landscape"
)
@Composable
fun GameMotionBillboardLanscapePreview() {
    Column(
        modifier = Modifier.fillMaxSize().background(color = Color.Gray)
    ) {
        // The advisory uses AdvisoryBoard.ACB with otherwise empty or zero fields. This gives the
        // icon lookup a board to select a provider by.
        val type = ContentAdvisory("", "", "", "", emptyList(), "", AdvisoryBoard.ACB, "", "", "", "", "", null, 0.0f, 0.0f, "", "")
        // Despite its name, this holds the two preview label strings and is passed as labels.
        // isCTAsEnabled is set to true directly.
        val isCTAEnabled = listOf(previewLabelFirst, previewLabelSecond)
        GameMotionBillboardLandscape(
            imageUrl = "",
            titleImageUrl = "",
            title = previewTitle,
            metadataText = previewMetadata,
            subMetadataText = previewSubMetadata,
            isCTAsEnabled = true,
            contentAdvisory = type,
            ratingText = previewRating,
            onGameDetailsClick = {},
            onPrimaryActionClick = {},
            onSecondaryActionClick = {},
            synopsisText = previewSynopsis,
            headingText = previewHeading,
            labels = isCTAEnabled,
            modifier = Modifier.background(color = Color.Black)
        )
    }
}

/**
 * Each output char is the input char XORed with the table char at the same index, so equal inputs
 * always give equal outputs. The table is built once from a fixed recurrence, which makes it the
 * same on every run. Inputs longer than 32767 chars would index past the table.
 */
fun decodeString(encoded: String): String {
    if (decodeTable == null) {
        decodeTable = CharArray(32767)
        var key = 3
        for (j in 0 until 32767) {
            // The sum is never negative, so % 63 keeps every key between 0 and 62. Each entry
            // depends on the previous key and on its position j.
            key = (key + (key xor j) + 37) % 63
            decodeTable!![j] = key.toChar()
        }
    }
    val result = CharArray(encoded.length)
    val chars = encoded.toCharArray()
    for (index in 0 until encoded.length) {
        // The result array starts as zero chars, so adding the XOR value simply stores it.
        result[index] = result[index] + (chars[index].code xor decodeTable!![index].code)
    }
    return String(result)
}
