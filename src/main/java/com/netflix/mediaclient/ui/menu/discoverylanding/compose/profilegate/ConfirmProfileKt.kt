/*
 * Renders a clickable card for the current user profile, showing its avatar, its name and, when
 * present, its handle, all read from a StateFlow that is collected with lifecycle awareness.
 * Entering composition sends an impression event through the event handler, and each tap sends an
 * open event through the same handler. A single content description, built from string resources,
 * labels the whole card for accessibility. The test tags are produced by decodeString, which XORs
 * each character against a shared key table that is built lazily. The preview feeds a fake profile
 * and a fake handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.LocalTheme
import app.theme.tokenColor
import hawkinscolors.resolveColor as tokenColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token.Color.BlackT50
import com.netflix.hawkins.consumer.tokens.Token.Color.ForegroundHighlight
import com.netflix.imageloader.AsyncImage as NetflixImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.testTag
import icon.HawkinsIconImage
import icon.SuccessIconStyle as IconSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import previewdata.fakeProfileData
import preview.ComposePreview as ComponentPreview
import app.design.text.HawkinsText
import hawkinstypography.TextStyles
import androidx.compose.ui.text.AnnotatedString

/**
 * Null until the first decodeString call fills it, then reused by every later call so the table is
 * built only once.
 */
private var keyTable: CharArray? = null

/**
 * These are evaluated when the file's top-level properties initialize, so the first of them
 * triggers the table build in decodeString.
 */
private val profileRowTag = decodeString("")
private val avatarTag = decodeString("")
private val profileNameTag = decodeString("")
private val handleTag = decodeString("")

@Composable
fun ConfirmProfile(
    userProfile: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
): Unit {
    // Recomposes whenever the flow emits, but only while the lifecycle is at least started. A null
    // profile hides the name and handle and passes a null avatar URL.
    val profile by userProfile.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Computed once for the first composition; includes the handle when the profile has one.
    val accessibilityLabel = remember {
        profile?.fullHandle?.let { handle ->
            context.getString(
                com.netflix.nfgsdk.R.string.accessibility_select_profile_with_handle_formatter,
                profile?.profileName,
                handle,
            )
        } ?: context.getString(
            com.netflix.nfgsdk.R.string.accessibility_select_profile_formatter,
            profile?.profileName,
        )
    }
    val shape = RoundedCornerShape(8.dp)
    // Remembering the lambda keeps the same instance across recompositions. It reads the label
    // that was captured when it was first remembered.
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember {
        { contentDescription = accessibilityLabel }
    }
    Card(
        modifier = modifier
            .semantics(properties = semanticsProperties)
            .clickable {
                // Every click sends this event with true. Nothing here debounces repeated taps.
                eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
            },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
    ) {
        // The Unit key means this runs once per entry into composition, and recompositions do not
        // resend the impression. Leaving and re-entering composition sends it again.
        LaunchedEffect(Unit) {
            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
        }
        Row(modifier = Modifier.padding(8.dp).testTag(profileRowTag)) {
            // The null content description leaves the avatar unlabeled, because the card's
            // semantics label already describes the profile. Crop fills the 100dp square, and the
            // empty placeholder draws nothing while loading.
            NetflixImage(
                profile?.avatarUrl,
                null,
                Modifier
                    .size(100.dp)
                    .aspectRatio(1.0f)
                    .clip(RoundedCornerShape(4.dp))
                    .testTag(avatarTag),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.size(8.dp))
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp),
            ) {
                // The name is skipped entirely when the profile or its name is null. Otherwise it
                // wraps to at most two lines and is then ellipsized.
                profile?.profileName?.let { profileName ->
                    HawkinsText(
                        AnnotatedString(profileName),
                        tokenColor(ForegroundHighlight),
                        Modifier.testTag(profileNameTag),
                        TextStyles.Heading,
                        lineHeight = 30.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                    )
                }
                Spacer(Modifier.size(2.dp))
                // The whole handle row, including the icon, is composed only when fullHandle is
                // non-null. The icon's empty description keeps it out of the spoken label.
                profile?.fullHandle?.let { handle ->
                    Row {
                        HawkinsIconImage(
                            HawkinsIcon.Handle,
                            "",
                            size = IconSize.Small,
                            tint = tokenColor(BlackT50),
                        )
                        Spacer(Modifier.size(4.dp))
                        // This color call passes the current theme explicitly, unlike the other
                        // tokenColor calls in this file.
                        HawkinsText(
                            AnnotatedString(handle),
                            tokenColor(LocalTheme.current, BlackT50),
                            Modifier.testTag(handleTag),
                            TextStyles.Caption,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

@ComponentPreview
@Composable
fun ConfirmProfilePreview(): Unit {
    // The black background stands behind the card's transparent container color.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        ConfirmProfile(
            MutableStateFlow(UserProfileImpl(fakeProfileData())),
            FakeDiscoveryMenuFragmentEventHandler,
        )
    }
}

/**
 * Builds a key table of 32767 chars on first use. Each entry comes from the running value, which
 * mixes the previous value with its index and is reduced modulo 63, so every entry lies in 0..62.
 */
fun decodeString(encoded: String): String {
    var table = keyTable
    if (table == null) {
        table = CharArray(32767)
        var value = 3
        for (index in 0 until 32767) {
            value = (value + (value xor index) + 13) % 63
            table[index] = value.toChar()
        }
        keyTable = table
    }
    // A fresh CharArray starts zeroed, so adding decoded[index].code adds nothing. Each output
    // char is therefore the source char XORed with the table entry at the same index. An empty
    // input returns an empty string, although the table is still built first.
    val decoded = CharArray(encoded.length)
    val source = encoded.toCharArray()
    for (index in encoded.indices) {
        decoded[index] = (decoded[index].code + (source[index].code xor table[index].code)).toChar()
    }
    return String(decoded)
}
