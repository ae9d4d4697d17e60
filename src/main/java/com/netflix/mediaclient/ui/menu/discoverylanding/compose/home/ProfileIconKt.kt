package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.D
import androidx.compose.foundation.layout.J
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w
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
import androidx.compose.ui.semantics.P0
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.m
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import icon.SuccessIconStyle
import icon.hawkinsIcon
import preview.ComponentPreview
import previewdata.PreviewData
import text.RenderColoredText
import app.theme.TypographyStyle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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
    val profile by profileFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Built once from the profile shown when the icon enters the composition
    val contentDescription = remember {
        profile?.fullHandle?.let { fullHandle ->
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                profile?.profileName,
                fullHandle
            )
        } ?: context.getString(R.string.accessibility_select_profile_formatter, profile?.profileName)
    }
    Box(
        modifier = modifier
            .J()
            .semantics { P0(contentDescription) }
            .padding(16.dp)
            .clickable { onClick() }
    ) {
        Row(modifier = Modifier.testTag(profileRowTag)) {
            AsyncImage(
                profile?.avatarUrl,
                null,
                Modifier
                    .w(36.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(6.dp))
                    .align(Alignment.CenterVertically)
                    .testTag(avatarTag),
                errorContent = { },
                contentScale = ContentScale.a()
            )
            BoxWithConstraints {
                Column(
                    modifier = Modifier
                        .D(max = a() * 0.5f)
                        .o(8.dp)
                ) {
                    val profileName = profile?.profileName
                    if (profileName != null) {
                        Row {
                            RenderColoredText(
                                profileName,
                                Modifier.testTag(profileNameTag),
                                Token.Color.TextPrimary,
                                style = TypographyStyle.Primary,
                                fontSize = 15.m,
                                overflow = TextOverflow.c(),
                                softWrap = true,
                                maxLines = 2
                            )
                            hawkinsIcon(
                                HawkinsIcon.Glyph.Indicator,
                                null,
                                Modifier
                                    .o(8.dp)
                                    .align(Alignment.CenterVertically)
                                    .testTag(profileNameIconTag),
                                style = SuccessIconStyle.Small,
                                color = Token.Color.IconDefault
                            )
                        }
                    }
                    val fullHandle = profile?.fullHandle
                    if (fullHandle != null) {
                        if (fullHandle.isNotBlank()) {
                            RenderColoredText(
                                fullHandle,
                                Modifier.testTag(fullHandleTag),
                                Token.Color.TextSecondary,
                                style = TypographyStyle.Secondary,
                                overflow = TextOverflow.c(),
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

@Composable
@ComponentPreview
fun ProfileIconPreview() {
    Box(
        modifier = Modifier
            .f()
            .background(Color.e())
    ) {
        ProfileIcon(
            MutableStateFlow(UserProfileImpl(PreviewData.sampleProfile())),
            {},
            Modifier.background(Color.a())
        )
    }
}
