/*
 * Shows the game detail error state as a full-size column that centers the shared portrait error
 * notice vertically and aligns it to the start edge. The preview wraps the page in a full-size
 * gray box and passes a black background through the modifier, under portrait and landscape device
 * previews.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import preview.DevicePreview

@Composable
fun GameDetailErrorPage(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so fillMaxSize is applied after anything the caller
    // supplies.
    Column(
        modifier = modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center
    ) {
        ErrorNoticePortrait()
    }
}

@DevicePreview(
    name = "Phone - Portrait",
)
@DevicePreview(
    name = "Phone - Landscape",
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420"
)
@Composable
fun GameDetailErrorPagePreview() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Gray)
    ) {
        GameDetailErrorPage(modifier = Modifier.background(Color.Black))
    }
}
