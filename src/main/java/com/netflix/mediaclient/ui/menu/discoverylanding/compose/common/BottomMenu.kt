/*
 * Shows the discovery landing menu as a bottom sheet. BottomMenu collects the current profile,
 * picks the game-handle button label from it, and hosts Content in a BottomSheetDialog that opens
 * fully expanded. Content lays out a scrollable column with two headed groups of full-width sheet
 * buttons and the AboutGame block, plus a close icon drawn over the top-right corner. Every menu
 * button click goes through a private helper that sends one DiscoveryMenuFragmentEventHandler
 * event and then runs the close callback. The preview draws Content directly, without the dialog
 * or a profile.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.StateFlow
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import app.iconbutton.ButtonSize
import app.iconbutton.IconButtonStyle as ButtonStyle
import app.iconbutton.IconButton
import app.theme.tokenColor as ColorTokenResolver
import app.theme.LocalTheme
import hawkinscolors.resolveColor
import preview.ComposePreview
import app.design.text.HawkinsText
import app.theme.TypographyStyle
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString

/**
 * Bottom sheet menu with the profile settings, the support links and the game info.
 * The label of the game handle button depends on whether the current profile already has a game handle.
 */
@Composable
fun BottomMenu(
    profileFlow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    data: LiveData<MenuAboutGame>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Note: We need to update the game handle text based on content of the profileFlow
    val profileState = profileFlow.collectAsStateWithLifecycle()
    // The label is resolved with context.getString, not stringResource, and is rebuilt on each
    // recomposition, which a new profile value from the collected StateFlow triggers.
    val context = LocalContext.current
    val backgroundColor = ColorTokenResolver(Token.Color.Surface)
    // fullHandle is null when there is no profile or the profile has no handle. The label check
    // then treats null and empty alike.
    val fullHandle = profileState.value?.fullHandle
    // Example: a handle "abc" selects the manage label, while a null profile or a handle ""
    // selects the create label.
    val buttonText = context.getString(
        if (!fullHandle.isNullOrEmpty()) {
            R.string.menu_manage_game_handle_button
        } else {
            R.string.menu_create_game_handle_button
        },
    )
    // remember has no keys, so these properties are built once per composition. A later change to
    // backgroundColor does not reach the navigation bar until BottomMenu leaves and re-enters
    // composition.
    val properties = remember {
        BottomSheetDialogProperties(
            navigationBarProperties = NavigationBarProperties(backgroundColor),
            behaviorProperties = BottomSheetBehaviorProperties(initialState = BottomSheetBehaviorProperties.State.Expanded),
        )
    }
    // A dismiss request from the dialog calls the same onClose that the buttons and the close icon
    // use, so every way out ends in one callback.
    BottomSheetDialog(
        onDismissRequest = { onClose() },
        properties = properties,
    ) {
        // The caller's modifier goes to the Card inside the sheet, not to the dialog. Content
        // receives the already-resolved label rather than the profile flow.
        Content(
            modifier = modifier,
            game = buttonText,
            handler = handler,
            onClose = onClose,
            data = data,
        )
    }
}

/**
 * Preview
 */
@ComposePreview
@Composable
fun BottomMenuPreview() {
    // Fills the preview with a black backdrop so the rounded top corners of the card are visible.
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.Black)
    val handler = FakeDiscoveryMenuFragmentEventHandler
    // The liveData builder emits the sample value when the LiveData gets an active observer, so
    // AboutGame has data to show in the preview.
    val data: LiveData<MenuAboutGame> = liveData { emit(fakeMenuABoutGame) }
    // The preview takes its label straight from decodeString and never goes through the
    // profile-based label selection.
    val label = decodeString("")
    Box(
        modifier = modifier,
    ) {
        Content(
            modifier = Modifier,
            game = label,
            handler = handler,
            onClose = {},
            data = data,
        )
    }
}

/**
 * Private Item Implementation
 */

@Composable
private fun Content(
    modifier: Modifier,
    game: String,
    handler: DiscoveryMenuFragmentEventHandler,
    onClose: () -> Unit,
    data: LiveData<MenuAboutGame>,
) {
    // Only the top corners are rounded, so the sheet looks flush with the bottom edge. The
    // container color uses the same token as the Box background below.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ColorTokenResolver(token = Token.Color.Gray700),
        ),
    ) {
        // Using a Box lets the close IconButton, declared after the Column, be drawn on top of it
        // and aligned to the top-right corner. The button does not scroll with the column.
        Box(
            modifier = Modifier
                .background(ColorTokenResolver(Token.Color.Gray700))
                .fillMaxWidth(),
        ) {
            // The modifier order matters: verticalScroll comes before padding, so the padding sits
            // inside the scrolling area and moves with the content. wrapContentHeight lets the
            // sheet size itself to its content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp, horizontal = 16.dp)
                    .testTag(columnTestTag),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Holds the settings section title. It is read with stringResource, so it follows
                // configuration changes during composition.
                val fullHandleString = stringResource(R.string.g2g_discovery_profile_settings_section_title)
                // The heading semantics let accessibility services jump between the two sections.
                // The bottom padding separates this title from the first button.
                HawkinsText(
                    text = fullHandleString,
                    color = ColorTokenResolver(Token.Color.SheetForeground),
                    style = TypographyStyle.SheetTextHeadline,
                    modifier = Modifier
                        .semantics {
                            heading()
                        }
                        .padding(0.dp, 0.dp, 0.dp, 16.dp)
                        .testTag(settingsSectionTestTag),
                )
                // Game Handle
                ButtonFullForSheet(
                    text = game,
                    icon = HawkinsIcon.GameHandle,
                    modifier = Modifier.testTag(gameHandleButtonTestTag),
                    onClick = { openGameHandle(handler, onClose) },
                )
                // Switch profile
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_switch_profile),
                    icon = HawkinsIcon.SwitchProfile,
                    modifier = Modifier.testTag(switchProfileButtonTestTag),
                    onClick = { openProfileSelector(handler, onClose) },
                )
                // The second section title resolves the same foreground token through resolveColor
                // with LocalTheme.current, where the first title uses ColorTokenResolver.
                val supportSectionTitle = stringResource(R.string.g2g_discovery_support_section_title)
                // Vertical padding puts 16.dp above and below this heading. The space above
                // separates it from the switch-profile button.
                HawkinsText(
                    text = supportSectionTitle,
                    color = resolveColor(LocalTheme.current, Token.Color.SheetForeground),
                    style = TypographyStyle.SheetTextHeadline,
                    modifier = Modifier
                        .semantics {
                            heading()
                        }
                        .padding(vertical = 16.dp)
                        .testTag(supportSectionTestTag),
                )
                // The account label is read into a local first, and the other buttons read their
                // labels inline. Both ways give the same result.
                val text = stringResource(R.string.g2g_discovery_account)
                // Account
                ButtonFullForSheet(
                    text = text,
                    icon = HawkinsIcon.Account,
                    modifier = Modifier.testTag(accountButtonTestTag),
                    onClick = { openAccountSettings(handler, onClose) },
                )
                // Guidelines
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_game_community_guidelines),
                    icon = HawkinsIcon.Guidelines,
                    modifier = Modifier.testTag(guidelinesButtonTestTag),
                    onClick = { openCommunityGuidelines(handler, onClose) },
                )
                // Help
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_help),
                    icon = HawkinsIcon.Help,
                    modifier = Modifier.testTag(helpButtonTestTag),
                    onClick = { openHelp(handler, onClose) },
                )
                // Sign out
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_sign_out),
                    icon = HawkinsIcon.SignOut,
                    modifier = Modifier.testTag(signOutTestTag),
                    onClick = { openSignOut(handler, onClose) },
                )
                // Adds a fixed gap between the sign-out button and the game info. The column's own
                // padding still applies below AboutGame.
                Spacer(Modifier.height(16.dp))
                // AboutGame gets the LiveData itself, so observing it and handling the case where
                // it has not emitted yet are left to AboutGame.
                AboutGame(
                    data = data,
                    modifier = Modifier.testTag(aboutGameTestTag),
                )
            }
            // Close Button
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .testTag(closeButtonTestTag),
                style = ButtonStyle.Secondary,
                size = ButtonSize.Small,
                icon = HawkinsIcon.Close,
                contentDescription = stringResource(R.string.accessibility_close_button_description),
                onClick = { onClose() },
            )
        }
    }
}

/**
 * Private Implementation
 */

private fun openGameHandle(
    handler: DiscoveryMenuFragmentEventHandler,
    action: () -> Unit,
) {
    // The event is sent before the close callback, so the handler receives it while the sheet is
    // still showing.
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle)
    action()
}

/**
 * Uses the same two steps as openGameHandle, event first and then close, but sends
 * OpenProfileSelector.
 */
private fun openProfileSelector(
    handler: DiscoveryMenuFragmentEventHandler,
    action: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
    action()
}

/**
 * Sends the OpenAccountSetting event and then closes the sheet. It is wired to the account button.
 */
private fun openAccountSettings(
    handler: DiscoveryMenuFragmentEventHandler,
    action: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting)
    action()
}

/**
 * Sends OpenCommunityGuidelines and then runs the close callback, in the same order as the other
 * helpers.
 */
private fun openCommunityGuidelines(
    handler: DiscoveryMenuFragmentEventHandler,
    action: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines)
    action()
}

/**
 * Sends OpenHelp and then closes the sheet. It is wired to the help button.
 */
private fun openHelp(
    handler: DiscoveryMenuFragmentEventHandler,
    action: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenHelp)
    action()
}

/**
 * Sends OpenSignOut before closing the sheet. It is wired to the sign-out button.
 */
private fun openSignOut(
    handler: DiscoveryMenuFragmentEventHandler,
    action: () -> Unit,
) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenSignOut)
    action()
}

/**
 * These test tags are top-level properties, so each decodeString call runs once when the
 * properties are initialized, not on every recomposition. Each tag is passed to testTag on the
 * matching node in Content.
 */
private val closeButtonTestTag = decodeString("")

private val columnTestTag = decodeString("")

private val accountButtonTestTag = decodeString("")

private val supportSectionTestTag = decodeString("")

private val guidelinesButtonTestTag = decodeString("")

private val gameHandleButtonTestTag = decodeString("")

private val settingsSectionTestTag = decodeString("")

private val switchProfileButtonTestTag = decodeString("")

private val signOutTestTag = decodeString("")

private val helpButtonTestTag = decodeString("")

/**
 * Applied to the AboutGame block through its modifier parameter.
 */
private val aboutGameTestTag = decodeString("")
