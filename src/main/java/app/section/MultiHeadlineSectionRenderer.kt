/*
 * Draws a header for a server-driven section and places the caller's content below it, choosing a
 * portrait or landscape branch from the current screen orientation. Each branch builds a
 * multi-headline treatment from the section data, or draws nothing if the data has none. It looks
 * up the orientation entry that matches its branch. When that entry asks for a scrim, it layers a
 * black backdrop and a top image behind the headline block. The two branches differ only in which
 * orientation entry decides the scrim.
 */
package app.section

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

import app.lazyitems.ElementRenderer

import app.catalog.model.PinotHeroImageWithOrientationImpl
import app.catalog.model.PinotMultiHeadlineSectionTreatment

import app.theme.ColorTokenResolver

import app.design.text.RenderColoredText

import app.theme.TypographyStyle

import app.graphql.types.Orientation

/**
 * The header always goes above the content in a full-width column. Any orientation other than
 * portrait, including undefined, takes the landscape branch.
 */
@Composable
fun RenderServerElement(
    renderer: ElementRenderer,
    context: RenderContext,
    serverElement: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    when {
        // Reading LocalConfiguration.current makes this composable recompose when the
        // configuration changes, so rotating the device switches branches.
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT -> {
            Column(modifier = modifier.fillMaxWidth()) {
                RenderPortraitSection(serverElement = serverElement)
                content()
            }
        }

        else -> {
            Column(modifier = modifier.fillMaxWidth()) {
                RenderLandscapeSection(serverElement = serverElement)
                content()
            }
        }
    }
}

@Composable
fun RenderLandscapeSection(serverElement: ServerElementSectionData) {
    // If the section treatment or its multi-headline fragment is null, the elvis return exits here
    // and no header is drawn, but the parent column still renders the content.
    val multiHeadlineSectionTreatment =
        serverElement.data.sectionTreatment?.pinotMultiHeadlineSectionTreatmentFragment
            ?.let { PinotMultiHeadlineSectionTreatment(it.id, it.headline, it.subHeadline, it.orientationMetadata, it.banner) }
            ?: return

    // find returns the first entry marked LANDSCAPE. A null list, null entries or no match all
    // give null, which means no scrim.
    val landscapeHeroImage =
        multiHeadlineSectionTreatment.orientationMetadata?.find { it?.orientation == Orientation.LANDSCAPE }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Comparing with true treats a null flag the same as false.
        if (landscapeHeroImage?.showScrimAtTop == true) {
            Background()
        }
        // The width asks for the full screen width in dp, for example 411.dp on a 411dp-wide
        // screen, within the parent's constraints. The test tag embeds the section id, so id 42
        // gives "PinotMultiHeadlineSectionTreatment_s:42".
        RenderHeadline(
            sectionTreatment = multiHeadlineSectionTreatment,
            modifier =
                Modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .testTag("PinotMultiHeadlineSectionTreatment_s:${serverElement.data.id}"),
        )
    }
}

@Composable
fun RenderPortraitSection(serverElement: ServerElementSectionData) {
    val multiHeadlineSectionTreatment =
        serverElement.data.sectionTreatment?.pinotMultiHeadlineSectionTreatmentFragment
            ?.let { PinotMultiHeadlineSectionTreatment(it.id, it.headline, it.subHeadline, it.orientationMetadata, it.banner) }
            ?: return

    // Same lookup as the landscape branch, but keyed on PORTRAIT, so only the portrait entry's
    // flag controls the scrim here.
    val portraitHeroImage =
        multiHeadlineSectionTreatment.orientationMetadata?.find { it?.orientation == Orientation.PORTRAIT }

    Box(modifier = Modifier.fillMaxWidth()) {
        if (portraitHeroImage?.showScrimAtTop == true) {
            Background()
        }
        RenderHeadline(
            sectionTreatment = multiHeadlineSectionTreatment,
            modifier =
                Modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .testTag("PinotMultiHeadlineSectionTreatment_s:${serverElement.data.id}"),
        )
    }
}

/**
 * Declared on BoxScope because matchParentSize and align exist only inside a Box. The Box takes
 * its size from the headline, so the backdrop covers exactly the header area. Calling it before
 * RenderHeadline keeps the text drawn on top.
 */
@Composable
fun BoxScope.Background() {
    // The black fill is drawn first so that the image below paints over it.
    Spacer(
        modifier =
            Modifier
                .matchParentSize()
                .background(ColorTokenResolver.resolve(Token.Color.Black)),
    )
    // Pinned to the top start and capped at 76dp tall, the image is scaled to the full width and
    // cropped or letterboxed by that height limit.
    Image(
        painter = painterResource(R.drawable.discovery_home_content_background),
        contentDescription = null,
        modifier =
            Modifier
                .align(Alignment.TopStart)
                .heightIn(max = 76.dp)
                .fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun RenderHeadline(
    sectionTreatment: PinotMultiHeadlineSectionTreatment,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The headline row appears only when a headline exists. With a null headline the
        // subheadline still draws, but with no top padding.
        sectionTreatment.headline?.let {
            // The bottom padding is 4dp rather than 12dp so the subheadline sits close under the
            // headline.
            Row(
                modifier = Modifier.padding(12.dp, 12.dp, 12.dp, 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.game_controller_small),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                // The 8dp start padding separates the text from the icon. Both are centred
                // vertically in the row.
                RenderColoredText(
                    text = it,
                    style = TypographyStyle.SubtitleHeavy,
                    modifier =
                        Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterVertically),
                )
            }
        }
        sectionTreatment.subHeadline?.let {
            // The bottom padding of 12dp closes the header block before the content that follows
            // it.
            RenderColoredText(
                text = it,
                color = Token.Color.ForegroundSubtle,
                style = TypographyStyle.Caption,
                modifier =
                    Modifier
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
                        .fillMaxWidth(),
            )
        }
    }
}

// Sample section treatment data.
private val previewSectionTreatment =
        PinotMultiHeadlineSectionTreatment(
            id = "1",
            headline = "A tail of cat",
            subHeadline = "A dog will flatter you, but you have to flatter the cat.",
            orientationMetadata =
                listOf(
                    PinotHeroImageWithOrientationImpl(orientation = Orientation.PORTRAIT, showScrimAtTop = true),
                    PinotHeroImageWithOrientationImpl(orientation = Orientation.LANDSCAPE, showScrimAtTop = true),
                ),
            banner = null,
        )
