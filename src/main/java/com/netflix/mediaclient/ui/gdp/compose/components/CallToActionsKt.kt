/*
 * Lays out a full-width column with two stacked buttons. The first is a primary button whose label
 * depends on a flag. The second is a share button with a leading icon. Each button calls a click
 * lambda that the caller supplies. A preview shows the column on gray and black backgrounds with
 * handlers that do nothing. Module-level strings, one of which tags the primary button, are set
 * when the file loads and can be set again through initStrings.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonNoIcons
import app.iconbutton.TypedButtonWithIconBefore
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/** The details page's calls to action: Play when the game is there to play (else Download), then Share. */
@Composable
fun CallToActions(
    isPlaying: Boolean,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 12.dp), horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(8.dp))
        // With isPlaying false, as in the preview, the label is the download string.
        val primaryText = if (isPlaying) R.string.play_game else R.string.download_game
        // Only this button gets the test tag, and it is read from the module-level testTag at each
        // composition.
        TypedButtonNoIcons(ButtonType.Primary, stringResource(primaryText), primaryAction, Modifier.fillMaxWidth().testTag(testTag))
        // The 12 dp gap separates the two buttons, and the 8 dp spacers pad the column at the top
        // and bottom.
        Spacer(Modifier.height(12.dp))
        TypedButtonWithIconBefore(
            ButtonType.Secondary, stringResource(R.string.share_button_name), secondaryAction, HawkinsIcon.ShareIcon, Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
    }
}

@Preview(name = "Phone - Portrait")
@Preview(name = "Phone - Landscape", device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420")
@Composable
fun CallToActionsPreview() {
    Column(Modifier.fillMaxSize().background(Color.Gray)) {
        // The click handlers are remembered so they keep their identity across recompositions.
        val primaryAction = remember { ::noOpPrimaryAction }
        val secondaryAction = remember { ::noOpSecondaryAction }
        // Passing false means the preview shows the download label.
        CallToActions(false, primaryAction, secondaryAction, Modifier.background(Color.Black))
    }
}

/**
 * The empty bodies mean a click in the preview has no effect.
 */
private fun noOpPrimaryAction() {
}

private fun noOpSecondaryAction() {
}

/**
 * With reload true, the function first calls itself with false and then assigns every field again,
 * so each decodeString call runs twice.
 */
fun initStrings(reload: Boolean) {
    if (reload) {
        initStrings(false)
    }
    primaryParamNullMessage = decodeString("")
    testTag = decodeString("")
    wrapperSecondaryParamNullMessage = decodeString("")
    wrapperPrimaryParamNullMessage = decodeString("")
    secondaryParamNullMessage = decodeString("")
}

/**
 * These initial values are assigned when the file's class initializes, before any initStrings
 * call.
 */
private var primaryParamNullMessage = decodeString("")
private var secondaryParamNullMessage = decodeString("")
private var testTag = decodeString("")
private var wrapperPrimaryParamNullMessage = decodeString("")
private var wrapperSecondaryParamNullMessage = decodeString("")
