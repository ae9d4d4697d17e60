/*
 * Shows a tappable profile chip: a rounded avatar, the profile name with a chevron, and the full
 * handle under it, all read from a StateFlow of the current profile. The flow is collected as
 * state, so each new profile it emits recomposes the image and the text, while a null profile
 * leaves out both text rows and passes a null image URL. The outer box holds one accessibility
 * description and one click handler for the whole chip, and test tags mark each part. A preview
 * renders it with a fixed fake profile.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import icon.SuccessIconStyle
import icon.DesignIcon
import preview.ComposePreview as ComponentPreview
import previewdata.fakeProfileData
import app.design.text.HawkinsText
import app.theme.tokenColor
import androidx.compose.ui.text.AnnotatedString
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString
import app.theme.TypographyStyle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Test tags for the row, avatar, name, chevron and handle, each made once by decodeString when the
 * file is loaded.
 */
private val profileRowTag = decodeString("")
private val avatarTag = decodeString("")
private val profileNameTag = decodeString("")
private val profileNameIconTag = decodeString("")
private val fullHandleTag = decodeString("")

@Composable
fun ProfileIcon(
    profileFlow: StateFlow<UserProfile?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collects only while the lifecycle is at least STARTED, so a profile emitted in the
    // background appears when the screen resumes.
    val profile by profileFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Built once from the profile shown when the icon enters the composition
    val contentDescription = remember {
        // Any non-null handle, even a blank one, picks the formatter that takes both name and
        // handle; only a null handle falls back to the name-only formatter.
        profile?.fullHandle?.let { fullHandle ->
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                profile?.profileName,
                fullHandle
            )
        } ?: context.getString(R.string.accessibility_select_profile_formatter, profile?.profileName)
    }
    // Padding comes before clickable, so the outer 16dp ring is not part of the click area and the
    // tap target is just the avatar and text.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .semantics { this.contentDescription = contentDescription }
            .padding(16.dp)
            .clickable { onClick() }
    ) {
        Row(modifier = Modifier.testTag(profileRowTag)) {
            // A null description keeps the avatar out of accessibility, since the box already
            // describes the chip. size and aspectRatio together fix a 36dp square, cropped to fill
            // it. The empty error slot draws nothing if loading fails.
            AsyncImage(
                profile?.avatarUrl,
                null,
                Modifier
                    .size(36.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(6.dp))
                    .align(Alignment.CenterVertically)
                    .testTag(avatarTag),
                error = { },
                contentScale = ContentScale.Crop
            )
            // maxWidth is the width offered to this box, and the text column is limited to half of
            // it: with 400dp offered, the column is at most 200dp, and that includes its 8dp start
            // padding.
            BoxWithConstraints {
                Column(
                    modifier = Modifier
                        .widthIn(max = maxWidth * 0.5f)
                        .padding(start = 8.dp)
                ) {
                    val profileName = profile?.profileName
                    // The name row is left out when there is no name. The name wraps to two lines
                    // at most and then ends in an ellipsis.
                    if (profileName != null) {
                        Row {
                            HawkinsText(
                                AnnotatedString(profileName),
                                tokenColor(Token.Color.TextPrimary),
                                Modifier.testTag(profileNameTag),
                                style = TypographyStyle.BodyStandardHeavy,
                                fontSize = 15.sp,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = true,
                                maxLines = 2
                            )
                            // The chevron has no description of its own and is centered against
                            // the name text.
                            DesignIcon(
                                HawkinsIcon.ChevronDown,
                                null,
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .align(Alignment.CenterVertically)
                                    .testTag(profileNameIconTag),
                                style = SuccessIconStyle.Small,
                                color = Token.Color.IconDefault
                            )
                        }
                    }
                    val fullHandle = profile?.fullHandle
                    // The handle is shown only if it is non-null and not blank, on one line that
                    // ends in an ellipsis when it is too long.
                    if (fullHandle != null) {
                        if (fullHandle.isNotBlank()) {
                            HawkinsText(
                                AnnotatedString(fullHandle),
                                tokenColor(Token.Color.TextSecondary),
                                Modifier.testTag(fullHandleTag),
                                style = TypographyStyle.BodySmall,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = true,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The cyan parent and black chip background make the chip's bounds visible. The flow holds one
 * fake profile and never changes, and the click does nothing.
 */
@Composable
@ComponentPreview
fun ProfileIconPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        ProfileIcon(
            MutableStateFlow(UserProfileImpl(fakeProfileData())),
            {},
            Modifier.background(Color.Black)
        )
    }
}
