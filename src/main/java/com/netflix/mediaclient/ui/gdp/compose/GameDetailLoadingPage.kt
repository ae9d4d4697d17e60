/*
 * Renders the game detail loading state as a full-size column with no children, painted with the
 * color that ColorTokenResolver resolves from the Surface color token. The preview composes the
 * page inside a full-size gray box and passes it a black background modifier, under portrait and
 * landscape device previews.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Token
import preview.DevicePreview
import app.theme.ColorTokenResolver

@Composable
fun GameDetailLoadingPage(
    modifier: Modifier = Modifier,
) {
    // This background follows the caller's modifier, so it is drawn over any caller background,
    // such as the preview's Color.Black.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorTokenResolver.resolve(Token.Color.Surface))
    ) {
    }

}

@DevicePreview(
    name = "Phone - Portrait",
)
@DevicePreview(
    name = "Phone - Landscape",
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420"
)
/**
 * The page fills the whole gray box, because its column applies fillMaxSize within the box's
 * bounds.
 */
@Composable
fun GameDetailLoadingPagePreview() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Gray)
    ) {
        GameDetailLoadingPage(modifier = Modifier.background(Color.Black))
    }
}
