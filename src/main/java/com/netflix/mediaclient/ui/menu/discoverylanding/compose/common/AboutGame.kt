/*
 * Shows a game's SDK and app versions in a compact column, and a long press switches it to a
 * selectable list that adds the build version and ESN while copying all four lines to the
 * clipboard. A LiveData wrapper observes MenuAboutGame and passes each value to the stateless
 * composable, which keeps the expanded flag in remembered state. File-level lateinit strings
 * supply the clipboard label and test tags. They are filled once from decodeString when the file's
 * properties are first initialized.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.ClipData
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.testTag
import text.ColoredText as HawkinsText
import preview.MediumDevicePreview
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString
import app.theme.TypographyStyle

/**
 * Assigns every lateinit string below from decodeString; when called with true it first calls
 * itself with false, so the assignments then run twice.
 */
private fun initAboutGameStrings(init: Boolean) {
    if (init) {
        initAboutGameStrings(init = false)
    }
    okText = decodeString("")
    clipboardLabel = decodeString("")
    copyGameText = decodeString("")
    buildVersionTag = decodeString("")
    esnTag = decodeString("")
    expandedInfoTag = decodeString("")
}
/**
 * Kotlin runs this top-level initializer before code in this file can read the lateinit strings,
 * so the composables never meet an uninitialized property.
 */
private val aboutGameStringsInitialized = initAboutGameStrings(init = false)
/**
 * Used as the test tag of the SDK-version row in both the compact and expanded layouts.
 */
private lateinit var okText: String
/**
 * Label that copyToClipboard passes to ClipData.newPlainText.
 */
private lateinit var clipboardLabel: String
/**
 * Used as the test tag of the game-version row in both layouts.
 */
private lateinit var copyGameText: String
private lateinit var buildVersionTag: String
private lateinit var esnTag: String
private lateinit var expandedInfoTag: String

/**
 * Adapts a LiveData source to the stateless overload below.
 */
@Composable
fun AboutGame(
    data: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier,
) {
    // observeAsState yields null until the LiveData emits, so nothing is drawn until the first
    // MenuAboutGame arrives.
    val game: MenuAboutGame? by data.observeAsState()
    AboutGame(game, modifier)
}

/**
 * Preview that feeds a one-value LiveData built with the liveData coroutine builder, drawn on
 * black inside a white full-size box.
 */
@Composable
@MediumDevicePreview
@Suppress("TestFunctionName")
fun AboutGameLongPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        AboutGame(
            liveData {
                emit(
                    MenuAboutGame(
                        decodeString(""),
                        decodeString(""),
                        decodeString(""),
                        decodeString(""),
                    ),
                )
            },
            Modifier.background(Color.Black),
        )
    }
}

/**
 * Second preview with the same structure as the one above, using its own MenuAboutGame arguments.
 */
@Composable
@MediumDevicePreview
@Suppress("TestFunctionName")
fun AboutGamePreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        AboutGame(
            liveData {
                emit(
                    MenuAboutGame(
                        decodeString(""),
                        decodeString(""),
                        decodeString(""),
                        decodeString(""),
                    ),
                )
            },
            Modifier.background(Color.Black),
        )
    }
}

/**
 * Reads the composition's clipboard manager and builds a plain-text ClipData from clipboardLabel
 * and the given text.
 */
@Composable
fun copyToClipboard(text: String) {
    val clipboard = LocalClipboardManager.current
    ClipData.newPlainText(clipboardLabel, text)
}

/**
 * Shows the SDK and game versions; a long press copies all version details to the clipboard
 * and switches to a selectable view that also lists the build version and the ESN.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AboutGame(
    game: MenuAboutGame?,
    modifier: Modifier = Modifier,
) {
    // Starts collapsed and is kept only while this composable stays in composition. Only the
    // collapsed layout's long press changes it, so once expanded the view stays expanded.
    var isExpanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // A null game renders nothing, in either state.
    game?.let { g ->
        if (isExpanded) {
            // SelectionContainer lets the user select and copy any of the four rows by hand.
            SelectionContainer(modifier = modifier) {
                // The expanded column has no spacers and no maxLines limit, so long version
                // strings can wrap.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .testTag(expandedInfoTag),
                ) {
                    HawkinsText(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_sdk_version,
                            g.sdkVersion,
                        ),
                        modifier = Modifier.wrapContentWidth(Alignment.Start).testTag(okText),
                        color = Token.Color.TextSecondary,
                        typography = TypographyStyle.Caption,
                    )
                    HawkinsText(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_game_app_version,
                            g.gameVersion,
                        ),
                        modifier = Modifier.wrapContentWidth(Alignment.Start).testTag(copyGameText),
                        color = Token.Color.TextSecondary,
                        typography = TypographyStyle.Caption,
                    )
                    HawkinsText(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_game_build_version,
                            g.gameBuildVersion,
                        ),
                        modifier = Modifier.wrapContentWidth(Alignment.Start).testTag(buildVersionTag),
                        color = Token.Color.TextSecondary,
                        typography = TypographyStyle.Caption,
                    )
                    HawkinsText(
                        text = context.getString(
                            com.netflix.nfgsdk.R.string.label_help_esn,
                            g.esn,
                        ),
                        modifier = Modifier.wrapContentWidth(Alignment.Start).testTag(esnTag),
                        color = Token.Color.TextSecondary,
                        typography = TypographyStyle.Caption,
                    )
                }
            }
        } else {
            Column(modifier = modifier
                .combinedClickable(
                    onLongClick = { copyGameInfo(context, g, clipboard) { isExpanded = !isExpanded } },
                    onClick = {},
                )
                .fillMaxWidth()
                .padding(vertical = 8.dp)) {
                HawkinsText(
                    text = context.getString(
                        com.netflix.nfgsdk.R.string.label_help_sdk_version,
                        g.sdkVersion,
                    ),
                    typography = TypographyStyle.Caption,
                    color = Token.Color.TextSecondary,
                    modifier = Modifier.wrapContentWidth(Alignment.Start).testTag(okText),
                    maxLines = 1,
                )
                // Gap of 4dp between the two rows, present only in the compact layout.
                Spacer(modifier = Modifier.height(4.dp))
                HawkinsText(
                    text = context.getString(
                        com.netflix.nfgsdk.R.string.label_help_game_app_version,
                        g.gameVersion,
                    ),
                    typography = TypographyStyle.Caption,
                    color = Token.Color.TextSecondary,
                    modifier = Modifier.wrapContentWidth(Alignment.Start).testTag(copyGameText),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Flips the expanded flag first, then builds and copies the text. The state change only takes
 * effect on the next recomposition, so this order does not affect what is copied.
 */
private fun copyGameInfo(context: Context, game: MenuAboutGame, clipboard: ClipboardManager, toggleExpanded: () -> Unit) {
    toggleExpanded()
    // Uses the same format resources as the visible rows, so the clipboard matches the expanded
    // view line for line. For example, four formatted lines are joined by three "\n" separators,
    // with no trailing newline.
    val gameText = context.getString(com.netflix.nfgsdk.R.string.label_help_sdk_version, game.sdkVersion) +
        "\n" + context.getString(com.netflix.nfgsdk.R.string.label_help_game_app_version, game.gameVersion) +
        "\n" + context.getString(com.netflix.nfgsdk.R.string.label_help_game_build_version, game.gameBuildVersion) +
        "\n" + context.getString(com.netflix.nfgsdk.R.string.label_help_esn, game.esn)
    // Writes through Compose's ClipboardManager as an AnnotatedString, replacing whatever the
    // clipboard held before.
    clipboard.setText(AnnotatedString(gameText))
}
