/*
 * Renders a menu row for the selected profile, with a 70dp square avatar, a column holding the
 * name, handle and online status, and a check icon. ProfileCard builds one accessibility
 * description for the whole row. It passes the profile to ProfileName and ProfileHandle and the
 * visibility setting to HandleOnlineVisibility. Each of these composes nothing when its input is
 * missing, or, for the handle, blank. The status row scales and fades in and out, and the text
 * column animates its size as it changes.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import icon.DesignIcon
import icon.SuccessIconStyle
import model.ProfileData
import text.RenderMarkdown
import text.Text
import app.theme.tokenColor as token
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString
import app.theme.TypographyStyle

// Test tags and mock profile values, decoded when the file class is loaded.
private val profileNameTestTag: String = decodeString("")
private val mockHandle: String = decodeString("")
private val mockProfileName: String = decodeString("")
private val profileCardTestTag: String = decodeString("")
private val mockVisibilityReason: String = decodeString("")
private val mockAvatarUrl: String = decodeString("")

/**
 * Passes the mock name, handle and avatar URL as the first three ProfileData arguments and leaves
 * the other eight null. visibilityReason is then set on the built profile rather than passed in.
 */
fun getMockUserProfile() : UserProfileImpl {
    return UserProfileImpl(
        ProfileData(
            mockProfileName,
            mockHandle,
            mockAvatarUrl,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    ).apply {
        visibilityReason = mockVisibilityReason
    }
}

@Composable
fun ProfileCard(
    profile: UserProfile?,
    currentUserOnlineVisibility: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // remember has no keys, so the description is built once when the card enters composition and
    // kept across recompositions for as long as the card stays there.
    val contentDescription = remember {
      // With a non-null handle, the longer formatter receives both the name and the full handle.
      profile?.fullHandle?.let { fullHandle ->
          context.getString(
              R.string.accessibility_select_profile_with_handle_formatter,
              profile.profileName,
              fullHandle
          )
      } ?: run {
          // Reached when the profile or its fullHandle is null. If the profile itself is null,
          // profileName is null here as well.
          val profileName = profile?.profileName
          context.getString(R.string.accessibility_select_profile_formatter, profileName)
      }
    }
    // Modifier order matters here. Clipping before the background rounds the gray fill's 8dp
    // corners, and padding after the background keeps the 10dp inset inside the fill. The
    // semantics block attaches the combined description to the row itself.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .testTag(profileCardTestTag)
            .background(color = token(Token.Color.GrayT10))
            .padding(10.dp)
            .semantics {
                      this.contentDescription = contentDescription
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Width 70dp with aspectRatio 1 gives a 70 by 70dp square. Fit keeps the whole image
        // inside it, and the empty placeholder shows nothing while loading. The description is
        // null because the row's semantics already name the profile.
        AsyncImage(
            url = profile?.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .width(width = 70.dp)
                .aspectRatio(ratio = 1f)
                .clip(RoundedCornerShape(size = 4.dp))
                .align(alignment = Alignment.CenterVertically),
            placeholder = {},
            contentScale = ContentScale.Fit,
        )
        // weight(1f) gives this column all the width left after the avatar and the check icon.
        // animateContentSize smooths the height change when the status row appears or disappears.
        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .padding(horizontal = 14.dp),
        ) {
            ProfileName(profile)
            ProfileHandle(profile)
            HandleOnlineVisibility(currentUserOnlineVisibility)
        }
        DesignIcon(
            icon = HawkinsIcon.Check,
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .align(alignment = Alignment.CenterVertically),
            style = SuccessIconStyle.Small,
            color = Token.Color.SurfaceHighlight,
        )
    }
}

/**
 * Shows the name on up to two wrapped lines. Composes nothing when the profile or its name is
 * null.
 */
@Composable
fun ProfileName(profile: UserProfile?) {
    val profileName = profile?.profileName
    if (profileName != null) {
        Row {
            Text(
                text = profileName,
                modifier = Modifier.testTag(profileNameTestTag),
                color = Token.Color.Foreground,
                style = TypographyStyle.SubtitleHeavy,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 2,
                fontSize = 15.sp,
            )
        }
    }
}

/**
 * Shows a person icon, a 4dp gap and the handle on one line. A null profile, a null handle, or a
 * blank handle such as "  " composes nothing, because takeIf turns a blank string into null.
 */
@Composable
fun ProfileHandle(profile: UserProfile?) {
    profile?.fullHandle?.takeIf { it.isNotBlank() }?.let { handle ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            DesignIcon(
                icon = HawkinsIcon.Person,
                contentDescription = "",
                modifier = Modifier,
                style = SuccessIconStyle.Small,
                color = Token.Color.ForegroundSubtle,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = handle,
                color = Token.Color.ForegroundSubtle,
                style = TypographyStyle.Legal,
                textAlign = TextAlign.Center,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

/**
 * These strings are decoded when the object is first accessed, not when the file is loaded.
 */
private object OnlineVisibilityStrings {
    val fallbackStatusText: String = decodeString("")
    val onlineLabel: String = decodeString("")
    val handlePrefix: String = decodeString("")
}

/**
 * visible depends only on whether the setting is non-null. Switching between the two variants
 * therefore swaps the content without the animation, which runs only on appearing or disappearing,
 * scaling from or to 75% while fading.
 */
@Composable
fun HandleOnlineVisibility(
    currentUserOnlineVisibility: OnlineVisibilitySettingWrapper?
) {
    val visible = currentUserOnlineVisibility != null

    AnimatedVisibility(
        visible = visible,
        enter = scaleIn(initialScale = 0.75f) +
            fadeIn(),
        exit = scaleOut(targetScale = 0.75f) +
            fadeOut()
    ) {
        // WithGameTitle is matched by type and WithoutGameTitle by equality. Any other value,
        // including null, composes nothing inside the animated container.
        when (currentUserOnlineVisibility) {
            is OnlineVisibilitySettingWrapper.WithGameTitle -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Circle and Ring share the Box and are both 10dp wide. Ring comes second, so
                    // it draws its 2dp outline over the translucent fill.
                    Box {
                        Circle(
                            modifier = Modifier
                                .width(width = 10.dp)
                                .align(alignment = Alignment.Center),
                            color = token(Token.Color.WhiteT30)
                        )
                        Ring(
                            modifier = Modifier.width(width = 10.dp),
                            color = token(Token.Color.BorderHighlightDim),
                            strokeWidth = 2.dp,
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))

                    // onlineLabel goes through RenderMarkdown, so any markdown syntax in it is
                    // rendered rather than shown as plain text.
                    RenderMarkdown(
                        text = OnlineVisibilityStrings.onlineLabel,
                        color = Token.Color.ForegroundDim,
                        style = TypographyStyle.Caption,
                        maxLines = 1,
                    )
                }
            }
            OnlineVisibilitySettingWrapper.WithoutGameTitle -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A single 10dp dot in the inactive status color, with no ring, marks this
                    // state.
                    Circle(
                        modifier = Modifier.width(width = 10.dp),
                        color = token(Token.Color.StatusInactive)
                    )
                    Spacer(modifier = Modifier.width(4.dp))

                    Text(
                        // The hidden setting carries no detail line: the fallback status shows.
                        text = OnlineVisibilityStrings.fallbackStatusText,
                        color = Token.Color.ForegroundSubtle,
                        style = TypographyStyle.Caption,
                        maxLines = 1,
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Public tags. The composables above apply the private profileCardTestTag and profileNameTestTag
 * instead.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = ""
const val TEST_TAG_MENU_2_SCREEN_PROFILE_NAME = ""
