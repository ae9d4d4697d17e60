package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import text.RenderColoredText
import app.theme.TypographyStyle
import tooling.DevicePreview
import widgets.VerticalSpacer

private val sampleHeading: String = decodeString("")

private val sampleBody: String = decodeString("")

@Composable
fun Synopsis(heading: String, body: String, modifier: Modifier = Modifier) {
    val rowModifier = modifier.h()
        .padding(horizontal = 12.dp)
    Column(
        modifier = rowModifier
    ) {
        // The heading and its spacing are only shown when there is heading text
        if (heading.isNotBlank()) {
            RenderColoredText(
                heading,
                typographyStyle = TypographyStyle.BodyStandardHeavy
            )
            VerticalSpacer(8f, Modifier)
        }

        RenderColoredText(
            body,
            typographyStyle = TypographyStyle.BodySmall
        )
    }
}

@DevicePreview(name = "Phone - Portrait")
@DevicePreview(name = "Phone - Landscape", device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420")
@Composable
fun SynopsisPreview() {
    Column(
        modifier = Modifier.f()
            .background(Color.e())
    ) {
        val previewModifier = Modifier.background(Color.a())
        Synopsis(
            heading = sampleHeading,
            body = sampleBody,
            modifier = previewModifier
        )
    }
}
