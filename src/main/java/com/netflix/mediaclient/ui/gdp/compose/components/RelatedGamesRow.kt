/*
 * Renders a titled, horizontally scrolling strip with one card per SimilarGame, and passes a
 * tapped card's game back to the caller. RelatedGamesRow builds a padded Column that holds a
 * spacer, a header taken from a string resource and a scrolling Row of cards. Each card's click
 * lambda goes through notifyGameSelected, which invokes the supplied callback with that game.
 * RelatedGamesRowPreview builds three sample games from file-level decoded strings and passes
 * ignoreGameClick, so taps do nothing in the preview.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData.Companion.decodeString
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R
import app.gamecard.drawCard
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import preview.DevicePreview
import widgets.VerticalSpacer

/**
 * These sample values are decoded once, when the file loads, and are used only to build the
 * preview list below.
 */
private val sampleTitle1: String = decodeString("")

private val sampleTitle2: String = decodeString("")

private val sampleTitle3: String = decodeString("")

private val sampleGenre: String = decodeString("")

private val sampleArtworkUrl: String = decodeString("")

private val sampleDescription: String = decodeString("")

@Composable
fun RelatedGamesRow(list: List<SimilarGame>, onGameClick: (SimilarGame) -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a background passed in spans the full width, including
    // the 12dp side padding added after it.
    val rowModifier = modifier.fillMaxWidth()
        .padding(horizontal = 12.dp)
    Column(
        modifier = rowModifier
    ) {
        VerticalSpacer(8f, Modifier)
        val headerText = stringResource(R.string.game_sims_header)
        val headerModifier = Modifier.padding(bottom = 8.dp)
        RenderColoredText(
            headerText,
            headerModifier,
            style = TypographyStyle.SubtitleHeavy
        )
        // rememberScrollState keeps the scroll offset across recompositions, so the strip does not
        // jump back to its start when the parent recomposes.
        val scrollableModifier = Modifier.horizontalScroll(rememberScrollState())
            .padding(bottom = 8.dp)
        Row(
            modifier = scrollableModifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Cards appear in list order, 6dp apart. An empty list still shows the header above an
            // empty row, and duplicate entries produce duplicate cards.
            for (similarGame in list) {
                drawCard(
                    similarGame.name,
                    null,
                    similarGame.boxartUrl,
                    similarGame.type,
                    {
                        // Each lambda captures the similarGame of its own loop pass, so a tap
                        // reports the game belonging to that card.
                        notifyGameSelected(onGameClick, similarGame)
                    }
                )
            }
        }
    }
}

@DevicePreview(name = "Phone - Portrait")
@DevicePreview(name = "Phone - Landscape", device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420")
@Composable
fun RelatedGamesRowPreview() {
    val fillModifier = Modifier.fillMaxSize()
    val backgroundModifier = fillModifier.background(Color.Cyan)
    Column(
        modifier = backgroundModifier
    ) {
        val outerBackground = Modifier.background(Color.Black)
        // The three sample games differ only in their first two arguments, which is enough to fill
        // the row with several distinct cards.
        val preview = listOf(
            SimilarGame(1, sampleTitle1, sampleGenre, "", sampleArtworkUrl, sampleDescription),
            SimilarGame(2, sampleTitle2, sampleGenre, "", sampleArtworkUrl, sampleDescription),
            SimilarGame(3, sampleTitle3, sampleGenre, "", sampleArtworkUrl, sampleDescription)
        )
        RelatedGamesRow(
            list = preview,
            onGameClick = ::ignoreGameClick,
            modifier = outerBackground
        )
    }
}

private fun ignoreGameClick(similarGame: SimilarGame) {
}

/**
 * Passes the game straight to the callback with no checks, so the caller sees every tap, including
 * repeated taps on the same card.
 */
private fun notifyGameSelected(callback: (SimilarGame) -> Unit, game: SimilarGame) {
    callback.invoke(game)
}
