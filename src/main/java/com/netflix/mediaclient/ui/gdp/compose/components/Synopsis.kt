/*
 * Shows a text block with an optional heading above a body, filling the available width with 12dp
 * of padding on each side. Synopsis skips the heading and its 8dp spacer when the heading is
 * blank, but it always renders the body. SynopsisPreview draws the block on a black background
 * inside a gray full-screen column, using decoded sample strings.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData.Companion.decodeString
import preview.DevicePreview
import widgets.VerticalSpacer

private val sampleHeading: String = decodeString("")

private val sampleBody: String = decodeString("")

@Composable
fun Synopsis(heading: String, body: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the width fill and padding, so a background passed
    // in also covers the 12dp side padding.
    val rowModifier = modifier.fillMaxWidth()
        .padding(horizontal = 12.dp)
    Column(
        modifier = rowModifier
    ) {
        // The heading and its spacing are only shown when there is heading text
        if (heading.isNotBlank()) {
            RenderColoredText(
                heading,
                style = TypographyStyle.BodyStandardHeavy
            )
            VerticalSpacer(8f, Modifier)
        }

        // The body has no blank check, so a blank body still adds a text element below the
        // heading.
        RenderColoredText(
            body,
            style = TypographyStyle.BodySmall
        )
    }
}

@DevicePreview(name = "Phone - Portrait")
@DevicePreview(name = "Phone - Landscape", device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420")
@Composable
fun SynopsisPreview() {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(Color.Gray)
    ) {
        // The black background is passed in as the modifier, so it marks exactly the area Synopsis
        // occupies against the gray backdrop.
        val previewModifier = Modifier.background(Color.Black)
        Synopsis(
            heading = sampleHeading,
            body = sampleBody,
            modifier = previewModifier
        )
    }
}
