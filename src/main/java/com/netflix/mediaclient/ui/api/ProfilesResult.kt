package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The account's profiles and the current one. */
data class ProfilesResult(val status: Status?, val profileList: List<UserProfile>, val currentProfile: UserProfile?)
