/*
 * Renders an expanded profile-confirmation screen: a centered, scrollable column holding an avatar
 * image, a title, the ConfirmProfile content and a tappable "not you / switch profile" row. The
 * profile StateFlow and the event handler are passed straight through to ConfirmProfile. The
 * switch row sends OpenProfileSelector to that same handler. A preview shows the screen with a
 * sample profile and a fake handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.widget.ImageView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.Color

import app.theme.LocalTheme
import app.theme.tokenColor as resolveColor
import hawkinscolors.resolveColor as resolveThemeColor

import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.ImageResourceHelper
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

import design.RenderPlainText
import app.theme.TypographyStyle
import layoututils.addSpacer
import previewdata.PreviewProfileData
import preview.ComposePreview as ComponentPreview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Test tags, each computed once when the file loads through decodeString. They are attached with
 * testTag to the title, outer column, ConfirmProfile box, switch row and image.
 */
private val titleTestTag = decodeString("")
private val columnTestTag = decodeString("")
private val confirmProfileTestTag = decodeString("")
private val notYouTestTag = decodeString("")
private val imageTestTag = decodeString("")

@Composable
fun ProfileGateExpanded(
    profiles: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // remember does the resource lookup only on first composition, and recompositions reuse the
    // result. The value is what setImageResource takes, a drawable resource id, despite the name.
    val bitmap = remember {
        ImageResourceHelper.getImageResource(context)
    }

    // The Box centers the column inside whatever size the caller's modifier gives it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // wrapContentHeight with verticalScroll lets the column scroll instead of clipping when
        // its content is taller than the available space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .testTag(columnTestTag),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                // Hosts a platform ImageView. factory sets the image when the view is created, and
                // update sets it again on each recomposition, so both paths show the same
                // resource. size(64.dp) is already square, and aspectRatio(1f) keeps it that way.
                AndroidView(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(64.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .testTag(imageTestTag),
                    factory = { context ->
                        ImageView(context).apply {
                            setImageResource(bitmap)
                        }
                    },
                    update = { view ->
                        view.setImageResource(bitmap)
                    },
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Title text, centered and drawn in the Foreground color token.
                RenderPlainText(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag(titleTestTag),
                    text = stringResource(id = R.string.g2g_discovery_confirm_profile_title),
                    color = resolveColor(Token.Color.Foreground),
                    textAlign = TextAlign.Center,
                    textStyle = TypographyStyle.SubheaderLarge,
                )
            }
            // 16.dp gap between the header block and the profile confirmation.
            addSpacer(16.dp, Modifier)
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                // ConfirmProfile gets the flow itself rather than a collected value. This
                // composable never reads profiles, so profile changes recompose only whatever
                // ConfirmProfile collects.
                ConfirmProfile(
                    userProfile = profiles,
                    eventHandler = handler,
                    modifier = Modifier.testTag(confirmProfileTestTag)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The whole row is clickable, so tapping either text sends OpenProfileSelector.
            // Because padding comes before clickable in the chain, the 8.dp padding lies outside
            // the touch area.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp)
                    .clickable {
                        handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                    }
                    .testTag(notYouTestTag)
            ) {
                RenderPlainText(
                    text = stringResource(id = R.string.g2g_discovery_not_you),
                    color = resolveColor(Token.Color.WhiteT70),
                    textStyle = TypographyStyle.BodySmall,
                    modifier = Modifier.wrapContentWidth(),
                )
                // 4.dp horizontal gap between the two texts.
                addSpacer(4.dp, Modifier)
                // Uses the same WhiteT70 token as the text before it, but resolves it through
                // resolveThemeColor with the current LocalTheme rather than through resolveColor.
                RenderPlainText(
                    text = stringResource(id = R.string.g2g_discovery_switch_profile),
                    color = resolveThemeColor(LocalTheme.current, Token.Color.WhiteT70),
                    textStyle = TypographyStyle.BodySmallHeavy,
                    modifier = Modifier.wrapContentWidth(),
                )
            }
        }
    }
}

/**
 * Preview only, not used at runtime.
 */
@ComponentPreview
@Composable
fun ProfileGateExpandedPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // The white background is applied to the composable's own Box, which wraps its content.
        // Against the black full-screen box, this shows how much space the screen takes up.
        ProfileGateExpanded(
            profiles = MutableStateFlow(UserProfileImpl(PreviewProfileData.create())),
            handler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(Color.White),
        )
    }
}
