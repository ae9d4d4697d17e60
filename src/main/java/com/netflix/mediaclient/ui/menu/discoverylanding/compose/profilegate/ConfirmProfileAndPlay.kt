/*
 * Shows the profile the user is about to play as in one row (avatar, then name, then a Play
 * button). The profile comes from a StateFlow, so the row recomposes each time the flow emits a
 * new profile or null. A tap only forwards an OpenContinueToPlay event to the handler and leaves
 * what follows to it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/** The collapsed profile gate: the profile's avatar and name and a Play button, which plays as that profile. */
@Composable
fun ConfirmProfileAndPlay(profiles: StateFlow<UserProfile?>, handler: DiscoveryMenuFragmentEventHandler, modifier: Modifier = Modifier) {
    // Collection pauses while the lifecycle is below STARTED. A restarted screen then sees only
    // the flow's latest profile, not the values emitted while it was stopped.
    val profile by profiles.collectAsStateWithLifecycle()
    Row(modifier.padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        // The modifier fixes the avatar at 32dp with 4dp rounded corners whether or not a profile
        // is present, so the name and the button keep their place.
        AsyncImage(profile?.avatarUrl, null, Modifier.size(32.dp).clip(RoundedCornerShape(4.dp)), placeholder = {})
        // When the profile or its name is null, the name is left out entirely rather than shown
        // blank.
        profile?.profileName?.let { RenderColoredText(it, style = TypographyStyle.BodyStandardHeavy, maxLines = 1) }
        Button({ handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false)) }) {
            Text(stringResource(R.string.g2g_discovery_play))
        }
    }
}
