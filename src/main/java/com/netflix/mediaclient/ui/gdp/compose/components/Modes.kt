package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token

/** The game's modes under its synopsis (the billboard's row): each label in turn; nothing when there are none. */
@Composable
fun Modes(labels: List<String>?, modifier: Modifier = Modifier) {
    if (labels.isNullOrEmpty()) return
    Row(modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        labels.forEach { RenderColoredText(it, color = Token.Color.TextSecondary, style = TypographyStyle.Caption) }
    }
}
